// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): a request sent to the WeChat app.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public abstract int getType();
}
