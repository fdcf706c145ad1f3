/*
 * Splash screen shown at launch. It starts a stats session tagged with the logged-in user,
 * requests ad configs and a native ad, and counts down five seconds before moving on.
 * launchAndFinish opens the main screen and finishes this activity. Its finished flag makes it run
 * once, whichever path gets there first: the countdown reaching zero, a tap on the skip text, a
 * tap on the image after five seconds, or a one-second delay when offline.
 */
package com.tormevex.xgnyy;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.base.AdMgr;
import com.tormevex.base.ETActivity;
import com.tormevex.base.UserConfig;
import com.tormevex.base.util.AndroidUtils;
import com.tormevex.sdk.nativeads.NativeResponse;
import com.tormevex.sdk.nativeads.TataNative;
import com.tormevex.stat.graph.StatGraph;
import com.tormevex.user.User;
import com.tormevex.user.UserDataMan;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ETActivity {

    NativeResponse nativeResponse;
    private TataNative nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatGraph.openSession();
        User user = UserDataMan.getUserDataMan().getUser();
        if (user != null) {
            String type = user.getLoginType();
            StatGraph.setUser(user.getOpenId(), type, user.getNickname());
        }

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        mainImage = (ImageView) findViewById(R.id.mainimage);
        jumpText = (TextView)findViewById(R.id.jumpBtn);
        nativeAd = new TataNative(this, UserConfig.product, new SplashAdListener(this));
        mainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Image taps leave only after more than 5000 ms since startTime.
                if(System.currentTimeMillis()-startTime>5000){
                    launchAndFinish();
                }
            }
        });jumpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                launchAndFinish();
            }
        });
        startTime = System.currentTimeMillis();
        loadAdConfig();
        requestNative();
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCountdown();
                    }
                });
            }
        },0,1000);
        if (!AndroidUtils.isNetworkConnected(this)) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    MainActivity.this.launchAndFinish();
                }
            }, 1000);
        }
    }
    /**
     * Runs each second on the UI thread. Seconds left are 5 minus whole elapsed seconds. For
     * example, 2300 ms elapsed gives 5 - 2 = 3, shown after skipText as (3). From 5000 ms the
     * count is 0 or less, so the timer is cancelled and the screen moves on.
     */
    final void updateCountdown(){
        int countTime = 5 - (int) ((System.currentTimeMillis()-startTime)/1000);
        jumpText.setText(skipText+"("+countTime+")");
        if(countTime<=0){
            countdownTimer.cancel();
            launchAndFinish();
        }
    }
    private void requestNative() {
        nativeAd.makeRequest();
    }
    private void loadAdConfig() {
        AdMgr.getAdMgr().loadAdConfigsFromServer(new AdConfigLoadListener(this));
    }
    Handler handler = new Handler();
    private boolean finished = false;
    private long startTime = 0;
    String skipText = "跳过广告";
    public void launchAndFinish(){
        if(!finished){
            finished = true;
            LaunchHelper.openMain(this);

            this.finish();
        }
    }
    ImageView mainImage;
    Timer countdownTimer;
    TextView jumpText;
    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cancels the countdown so no tick reaches updateCountdown after the activity is
        // destroyed.
        countdownTimer.cancel();
        super.onDestroy();
    }
}
