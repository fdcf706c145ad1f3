// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the sign-in request and its answer.
package com.tencent.mm.sdk.openapi;

public class SendAuth {
    public static final int TYPE = 1;

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    /** The token is the one-time code the app's server turns into a user. */
    public static class Resp extends BaseResp {
        public String token;
    }
}
