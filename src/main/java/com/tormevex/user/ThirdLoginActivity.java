/*
 * Lays out one centred button in code. A tap sends a WeChat auth request for the user-info scope,
 * then polls the kept user every half second through the main-thread handler.
 */
package com.tormevex.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tormevex.base.ETActivity;
import com.tormevex.base.UserConfig;

/**
 * Login screen: its button asks WeChat to sign in; WXEntryActivity gets the answer and keeps the
 * user on its own thread, and this screen closes once the user is kept.
 */
public class ThirdLoginActivity extends ETActivity implements View.OnClickListener, Runnable {
    /**
     * Built on the main thread together with the activity, so each poll runs there and may call
     * finish.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("微信登录");
        button.setOnClickListener(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.addView(button);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, UserConfig.WX_APP_ID, false);
        api.registerApp(UserConfig.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "xgnyy_login";
        api.sendReq(req);
        // Polling starts only once a request has gone out. For example, a user kept 1.2 s after
        // the tap is found at the third check, 1.5 s in.
        handler.postDelayed(this, 500);
    }

    @Override
    public void run() {
        if (UserDataMan.getUserDataMan().getUser() != null) {
            finish();
        } else {
            // No user yet, so check again in 500 ms. There is no limit on tries while the screen
            // lives.
            handler.postDelayed(this, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending polls, so none runs after the screen is gone.
        handler.removeCallbacks(this);
    }
}
