/*
 * Builds the screen in code as a title and a play button, then asks ListenDataMan for the article
 * named by the "id" extra; ListenLoadListener calls show once the article arrives. Button taps go
 * through ListenPlayClickListener to ListenMgr and back to refreshPlay. Every close is reported to
 * one static listener shared by all instances.
 */
package com.tormevex.listen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormevex.base.ETActivity;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.ListenActicle;

/**
 * Listen player: fetches the article by its id and plays it through ListenMgr. Closing it stops
 * the audio only when SETTING_PLAY_CLOSE is stored as false, as the radio player does.
 */
public class ListenerBrowserActivity extends ETActivity {
    /**
     * Static, so it applies to every instance until it is replaced.
     */
    private static ListenerBrowserFinishListener finishListener;

    TextView titleText;
    TextView playBtn;

    /**
     * The id travels as a long extra that onCreate reads back.
     */
    public static void openById(long id, Activity activity) {
        Intent intent = new Intent(activity, ListenerBrowserActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleText = new TextView(this);
        titleText.setTextSize(20);
        playBtn = new TextView(this);
        playBtn.setTextSize(20);
        playBtn.setPadding(0, 40, 0, 40);
        playBtn.setOnClickListener(new ListenPlayClickListener(this));
        layout.addView(titleText);
        layout.addView(playBtn);
        setContentView(layout);
        // A missing extra reads as id 0.
        ListenDataMan.getListenDataMan().listListen(getIntent().getLongExtra("id", 0),
                new ListenLoadListener(this));
    }

    void show(ListenActicle acticle) {
        titleText.setText(acticle.getTitle());
        ListenMgr.play(this, acticle);
        // The label assumes playback has started; refreshPlay corrects it after the next tap.
        playBtn.setText("暂停");
    }

    void refreshPlay() {
        // Reads the player's state, so it must run after togglePlay has changed it.
        playBtn.setText(ListenMgr.isPlaying() ? "暂停" : "播放");
    }

    @Override
    public void finish() {
        super.finish();
        // The default true means that when the setting was never stored, the audio keeps playing
        // after the screen closes.
        if (!SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_CLOSE, true)) {
            ListenMgr.stop();
        }
        // Called after super.finish, so the screen is already finishing when the listener runs.
        if (finishListener != null) {
            finishListener.finish(this);
        }
    }

    public static void setFinishListener(ListenerBrowserFinishListener finishListener) {
        ListenerBrowserActivity.finishListener = finishListener;
    }

    public interface ListenerBrowserFinishListener {
        public void finish(Context context);
    }
}
