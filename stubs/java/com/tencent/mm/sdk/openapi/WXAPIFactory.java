// Stand-in for the WeChat SDK and the WeChat app (com.tencent.mm.sdk.openapi): a sign-in request is
// answered at once, as WeChat would after the user agrees, by starting <package>.wxapi.WXEntryActivity
// with an OK response whose token is a fresh code. The response travels as the intent's extras.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class WXAPIFactory {
    public static final String EXTRA_TYPE = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    public static final String EXTRA_TOKEN = "_wxapi_sendauth_resp_token";

    /**
     * appId and checkSignature are ignored here. The real SDK uses them to identify the app and,
     * when checkSignature is true, to check the signature of the installed WeChat app.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context);
    }

    static class WXApi implements IWXAPI {
        private final Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            if (intent.getIntExtra(EXTRA_TYPE, 0) == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.token = intent.getStringExtra(EXTRA_TOKEN);
                resp = auth;
            } else {
                resp = new BaseResp();
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            // This stub only ever calls onResp. The real SDK also passes requests that come from
            // WeChat to onReq.
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) {
                return false;
            }
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, SendAuth.TYPE);
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            intent.putExtra(EXTRA_TOKEN, UUID.randomUUID().toString().replace("-", ""));
            context.startActivity(intent);
            return true;
        }
    }
}
