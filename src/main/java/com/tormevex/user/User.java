package com.tormevex.user;

import java.io.Serializable;

/**
 * The signed-in user, as the login server answers it (JSON keys = field names).
 */
public class User implements Serializable {
    private String openId;
    private String nickname;
    private String headImgUrl;
    private String loginType;

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLoginType() {
        return loginType;
    }
}
