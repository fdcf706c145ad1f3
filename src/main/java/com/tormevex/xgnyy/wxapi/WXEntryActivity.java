/*
 * Receives WeChat callbacks. It registers with the app id and hands each delivered intent to the
 * API. On a successful auth response it starts a background login and then closes itself.
 */
package com.tormevex.xgnyy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.tormevex.base.UserConfig;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API is created and registered with the app id before the launching intent is handled
        // below.
        api = WXAPIFactory.createWXAPI(this, UserConfig.WX_APP_ID, false);
        api.registerApp(UserConfig.WX_APP_ID);

        //这里的参数为从微信那接收来的。APP可以利用这个来区分各种响应事件。比如是登陆事件。还是图片分享还是什么消息。
        api.handleIntent(getIntent(), this);
    }

    public IWXAPI getApi() {
        return api;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback, and handling the intent
        // again lets a reused activity still dispatch the response.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

        Log.w("wxentry", req.getType() + "--=");
    }

    public void onLoginFailed(String message) {

    }

    public void loginWithToken(String code) {
        // The login task runs on a new thread, so this returns at once and the activity can finish
        // while the login continues.
        WeixinLoginTask loginTask = new WeixinLoginTask(this, code);
        new Thread(loginTask).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResp(BaseResp resp) {

        Log.w("wxentry", "resp.errCode:" + resp.errCode + ",resp.errStr:" + resp.errStr);
        // Only ERR_OK carrying a SendAuth.Resp starts a login; any other code or response type is
        // only logged.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:

                if (resp instanceof SendAuth.Resp){
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    loginWithToken(sendResp.token);
                }
                break;

            default:
                break;
        }

        // The activity closes after every response, whether it succeeded or not.
        finish();

    }
}
