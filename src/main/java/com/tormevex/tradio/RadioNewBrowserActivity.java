/*
 * Plays one radio station and shows its screen. The static open methods either pass the Radio to a
 * registered ReplaceListener or start this activity with the Radio in the "la" extra. onCreate
 * then wires the buttons, starts the play service, and schedules a RadioStatusTimerTask first at
 * 200 ms and then every 1000 ms. String events that EventBus delivers on the main thread map
 * RadioMgr's playing, buffering or paused state to the status text, button image and cover
 * rotation; lastPlayStatus makes the rotation start or stop only when that state changes. onResume
 * refreshes cover, title, remark and comment count each time.
 */
package com.tormevex.tradio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.base.ETActivity;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.base.util.DensityUtil;
import com.tormevex.base.util.ImageManager;
import com.tormevex.comment.CommentDataMan;
import com.tormevex.ebase.record.RadioPlayRecorder;
import com.tormevex.ebase.data.Radio;
import com.tormevex.ebase.data.RadioDataMan;
import com.tormevex.listen.ListenMgr;

import de.greenrobot.event.EventBus;

import io.vov.vitamio.LibsChecker;

import java.util.Timer;

public class RadioNewBrowserActivity extends ETActivity {
    /**
     * Set as the last step of onCreate and cleared in onDestroy; stays null if onCreate returns at
     * the Vitamio check.
     */
    public static RadioNewBrowserActivity instance;
    /**
     * When non-null, open and openLast hand the radio to it instead of starting this activity, and
     * saveLastRadio is not reached.
     */
    public static ReplaceListener listener;
    /**
     * Static, so it is called after finish() of any instance, with that activity as the Context.
     */
    private static RadioFinishListener finishListener;

    /**
     * Read from the "la" extra in onCreate; null when the starting intent lacks it.
     */
    Radio radio;
    View rotataBarPanel;
    TextView commentBtn;
    ImageView playBtn;
    ImageView favorBtn;
    Animation operatingAnim;
    TextView playStatus;
    private ImageView bgImg;
    private ImageView playImage;
    private TextView descText;
    private View historyBtn;
    private TextView titleText;
    /**
     * Set true when the play state changes so the next status event starts or clears the rotation
     * once, then set back to false.
     */
    private boolean isAnimateSwitch = true;
    /**
     * Last state seen by onEventMainThread: 0 unknown (also after onPause), 1 playing, 2
     * buffering, 3 paused.
     */
    private int lastPlayStatus = 0;
    /**
     * Runs the status task from onCreate until onDestroy cancels it.
     */
    private Timer timer;
    private boolean isFirst = true;


    public static void setReplaceListener(ReplaceListener replaceListener){
        listener = replaceListener;
    }

    public static void open(Radio radio, Context context){
        if(radio == null || context == null){
            return;
        }
        openRadio(radio, context);
    }

    /**
     * Saves the radio as the last one before launching, which is what openLast later reads back.
     */
    private static void openRadio(Radio radio, Context context){
        if(listener != null){
            listener.open(radio, context);
            return;
        }
        RadioDataMan.getDataMan().saveLastRadio(radio);
        Intent intent = new Intent(context, RadioNewBrowserActivity.class);
        intent.putExtra("la", radio);
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            // Request code 0; the caller receives RESULT_OK because onCreate sets it before
            // anything else.
            activity.startActivityForResult(intent, 0);
            activity.overridePendingTransition(R.anim.base_open_in_anim, R.anim.base_open_out_anim);
        }else{
            // A non-Activity context has no task to join, so the intent needs
            // FLAG_ACTIVITY_NEW_TASK; no transition animation is applied on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openLast(Activity act){
        if(act == null){
            return;
        }
        // Does nothing when no radio has been saved by an earlier open.
        Radio radio = RadioDataMan.getDataMan().getLastRadio();
        if(radio != null){
            if(listener != null){
                listener.open(radio, act);
            }else {
                openRadio(radio, act);
            }
        }
    }

    @Override
    public void loginBack(View view){
        finish();
    }

    private void refreshCommentNum() {
        // Asks for the comment summary of this radio id under the type "radio"; the count comes
        // back through RadioCommentCountListener.
        CommentDataMan.getCommentDataMan().listCommentSummary(radio.getId(), "radio", new RadioCommentCountListener(this));
    }

    @Override
    public void setStatusColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);

        try {
            // Window features must be requested before setContentView; any exception is ignored
            // and the screen then simply has no progress bar.
            getWindow().requestFeature(Window.FEATURE_PROGRESS);
            getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        }catch (Exception e){
        }
        setContentView(R.layout.tradio_radionewbrowser);
        radio = (Radio)getIntent().getSerializableExtra("la");

        //检查是否安装库，没有安装的话
        if (!LibsChecker.checkVitamioLibs(this))
            return;

        // Reached only when LibsChecker reports the Vitamio libraries present; otherwise onCreate
        // has already returned, leaving views, listeners, the timer, EventBus registration and
        // instance unset.
        commentBtn = (TextView)findViewById(R.id.commentBtn);
        // The text button and the comment icon each get their own RadioCommentClickListener.
        commentBtn.setOnClickListener(new RadioCommentClickListener(this));
        findViewById(R.id.radio_comment_icon).setOnClickListener(new RadioCommentClickListener(this));
        bgImg = (ImageView) findViewById(R.id.bgImg);
        rotataBarPanel = findViewById(R.id.rotataBarPanel);
        playBtn = (ImageView) findViewById(R.id.playBtn);
        favorBtn = (ImageView) findViewById(R.id.favorBtn);
        titleText = (TextView) findViewById(R.id.title);
        descText = (TextView) findViewById(R.id.desc);

        playStatus = (TextView) findViewById(R.id.playStatus);
        playImage = (ImageView) findViewById(R.id.playImage);
        playBtn.setOnClickListener(new RadioPlayClickListener(this));

        historyBtn = findViewById(R.id.historyBtn);
        historyBtn.setOnClickListener(new RadioHistoryClickListener(this));

        favorBtn.setOnClickListener(new RadioFavorClickListener(this));

        findViewById(R.id.radio_velocity_icon).setOnClickListener(new RadioSpeedClickListener(this));

        findViewById(R.id.prevBtn).setOnClickListener(new RadioPrevClickListener(this));
        findViewById(R.id.nextBtn).setOnClickListener(new RadioNextClickListener(this));

        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tradio_play_rotate);
        // A linear interpolator keeps the cover turning at a constant speed instead of easing in
        // and out on each loop.
        operatingAnim.setInterpolator(new LinearInterpolator());
        // Makes onEventMainThread receive String events until onDestroy unregisters.
        EventBus.getDefault().register(this);
        timer = new Timer();
        // First run after 200 ms, then every 1000 ms.
        timer.schedule(new RadioStatusTimerTask(this), 200, 1000);
        RadioMgr.startPlayService(this, radio);
        // Stores the radio with RadioDataMan and records it with RadioPlayRecorder once playback
        // has been requested.
        RadioDataMan.getDataMan().saveRadio(radio);
        ListenMgr.stop();
        refreshBg();
        refreshFavor();
        RadioPlayRecorder.getInstance().record(radio);
        instance= this;
    }

    /**
     * Favor state is looked up by the radio id as a string; any exception leaves the button
     * background as it was.
     */
    final void refreshFavor() {
        try {
            String code = String.valueOf(radio.getId());
            if (RadioDataMan.getDataMan().isFavor(code)) {
                favorBtn.setBackgroundResource(R.drawable.tradio_radio_favored);
            } else {
                favorBtn.setBackgroundResource(R.drawable.tradio_radio_favor);
            }
        } catch (Exception e) {
        }
    }

    public void refreshBg() {
        // Decodes the same drawable whatever the radio is.
        bgImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tradio_testbig));
    }

    /**
     * The String's content is ignored; any String event re-reads RadioMgr. Example: paused (3)
     * then playing sets isAnimateSwitch true, the rotation starts once and lastPlayStatus becomes
     * 1; the next playing event sees 1 and leaves the animation running. Going from buffering (2)
     * to playing restarts the rotation because 2 differs from 1.
     */
    public void onEventMainThread(String params) {
        if (RadioMgr.isPlaying()) {
            playStatus.setText("播放正在进行");
            playBtn.setBackgroundResource(R.drawable.tradio_radio_play);
            if (lastPlayStatus != 1) {
                isAnimateSwitch = true;
            }
            if(operatingAnim != null) {
                if(isAnimateSwitch) {
                    isAnimateSwitch = false;
                    playImage.clearAnimation();
                    playImage.startAnimation(operatingAnim);
                }
            }
            lastPlayStatus = 1;
        } else if (RadioMgr.isBuffering()){
            playStatus.setText("正在缓冲");
            playBtn.setBackgroundResource(R.drawable.tradio_radio_pause);
            // Buffering leaves whatever animation is running and sets no pending switch.
            isAnimateSwitch = false;
            lastPlayStatus = 2;
        } else {
            playStatus.setText("播放已暂停");
            playBtn.setBackgroundResource(R.drawable.tradio_radio_pause);
            if (lastPlayStatus != 3) {
                isAnimateSwitch = true;
            }
            if(operatingAnim != null) {
                if(isAnimateSwitch) {
                    isAnimateSwitch = false;
                    playImage.clearAnimation();
                }
            }
            lastPlayStatus = 3;
        }
    }


    /**
     * Starts the rotation and shows rotataBarPanel whenever the animation was loaded, whatever the
     * play state.
     */
    public void playAnimate() {
        if(operatingAnim != null) {
            playImage.clearAnimation();
            playImage.startAnimation(operatingAnim);
            rotataBarPanel.setVisibility(View.VISIBLE);
        }else{
            if(operatingAnim != null)
                playImage.clearAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(operatingAnim != null){
            playImage.clearAnimation();
        }
        // onResume turns the image again; the next status stops it unless playing.
        lastPlayStatus = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshDatas();
    }

    final void refreshDatas() {
        // The cover is bound as a center-cropped circle sized 120 dp converted to pixels.
        if(radio != null && !TextUtils.isEmpty(radio.getImgUrl())){

            ImageManager.bindCircleImageCenterCrop(playImage, radio.getImgUrl(), DensityUtil.dip2px(this, 120), 1.0f);
        }
        playAnimate();
        refreshCommentNum();
        if(!TextUtils.isEmpty(radio.getName())) {
            titleText.setText(radio.getName());
        }
        if(!TextUtils.isEmpty(radio.getRemark())) {
            descText.setText(radio.getRemark());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if(timer != null) {
            timer.cancel();
        }
        // getPref defaults to true, so RadioMgr.release() runs only when SETTING_PLAY_CLOSE has
        // been stored as false.
        if (!SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_CLOSE, true)) {
            RadioMgr.release();
        }
        // Cleared before super.onDestroy so the static field stops pointing at this destroyed
        // screen.
        instance = null;
        super.onDestroy();
    }

    public interface ReplaceListener{
        public void open(Radio r, Context context);
    }

    @Override
    public void finish() {
        super.finish();
        if(finishListener != null){
            finishListener.finish(this);
        }
    }

    public static void setFinishListener(RadioFinishListener finishListener) {
        RadioNewBrowserActivity.finishListener = finishListener;
    }

    public interface RadioFinishListener{
        public void finish(Context context);
    }

    @Override
    public String getStatType() {
        return "radio_browser";
    }

    @Override
    public String getStatValue() {
        // Example: id 42 named "News" gives "42-News"; a null radio gives "radionew".
        return radio == null ? "radionew" : radio.getId() + "-" + radio.getName();
    }
}
