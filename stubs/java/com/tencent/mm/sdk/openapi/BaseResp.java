// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the WeChat app's answer to a request.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
