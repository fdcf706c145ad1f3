/*
 * Hosts the app's main screen: a four-page HomeViewPager with a bottom tab bar, a mini play panel,
 * the update check and exit-on-double-back handling. Tab clicks move the pager, and
 * PageChangeListener then redraws the tab icons and colours and records the selected fragment.
 * onCreate also registers this activity as finish listener or callback with several other screens,
 * and it publishes itself through the static instance. The first onResume checks for an app update
 * and posts a delayed task, while every resume refreshes notices in the background. Back presses
 * go first to the translate fragment, then to the hidden bottom bar, then to a two-press exit
 * check.
 */
package com.tormevex.xgnyy;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.appupdate.AppDData;
import com.tormevex.appupdate.AppDownload;
import com.tormevex.appupdate.AppUpdate;
import com.tormevex.appupdate.AppUpdateDataMan;
import com.tormevex.baike.BaikeDetailActivity;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.base.http.ThreadHelper;
import com.tormevex.base.util.AndroidUtils;
import com.tormevex.base.util.DialogUtils;
import com.tormevex.base.util.ToastUtils;
import com.tormevex.market.MarketHelper;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.listen.ListenMgr;
import com.tormevex.listen.ListenerBrowserActivity;
import com.tormevex.quanzi.QuanziMsgTopFragment;
import com.tormevex.read.ReadBrowserActivity;
import com.tormevex.rtranslate.TranslateFragment;

public class Tabhome extends FragmentActivity {
    private ImageView indexTab1Img;
    private ImageView indexTab12Img;

    private ImageView indexTab2Img;
    private ImageView indexTab3Img;

    private View tab1Tab;
    private View tab12Tab;

    private View tab2Tab;
    private View tab3Tab;

    private ImageView tab1NewUpdate;
    private ImageView tab2NewUpdate;

    private TextView tab1Text;
    private TextView tab12Text;

    private TextView tab2Text;
    private TextView tab3Text;

    HomeViewPager viewPager;

    /**
     * Unlike pendingIndex, currentIndex is updated by PageChangeListener on each page selection.
     */
    private int pendingIndex = 0;
    private int currentIndex = 0;

    /**
     * Each tab's width is a quarter of the display width, and tabWidthTotal is that width times
     * four.
     */
    private int tabWidth;
    private int tabWidthTotal;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * is always more than 800 ms after it.
     */
    private long lastBackPressTime = 0;

    View playPanel;
    ImageView playButton;
    ImageView playImage;
    TextView playTitle;

    private Fragment currentFragment;

    HomePagerAdapter pagerAdapter;

    /**
     * Set in onCreate and cleared in onDestroy of that same activity, so getInstance returns the
     * latest live instance, or null when there is none.
     */
    public static Tabhome instance = null;

    private View bottomBar;
    View prevLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Full-screen mode hides the status bar. A translucent pixel format lets the window draw
        // with alpha.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        setContentView(R.layout.tabhome);
        // Keeps the soft keyboard hidden whenever this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        instance = this;

        prevLoading = findViewById(R.id.prevLoading);
        viewPager = (HomeViewPager) findViewById(R.id.tabhomepager);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        bottomBar = findViewById(R.id.main_bottom);
        indexTab1Img = (ImageView) findViewById(R.id.index_tab1_img);
        indexTab12Img = (ImageView) findViewById(R.id.index_tab12_img);

        indexTab2Img = (ImageView) findViewById(R.id.index_tab2_img);
        indexTab3Img = (ImageView) findViewById(R.id.index_tab3_img);

        tab1Tab = findViewById(R.id.index_tab1);
        tab12Tab = findViewById(R.id.index_tab12);

        tab2Tab = findViewById(R.id.index_tab2);
        tab3Tab = findViewById(R.id.index_tab3);

        tab1NewUpdate = (ImageView) findViewById(R.id.index_tab1_newupdate);
        tab2NewUpdate = (ImageView) findViewById(R.id.index_tab2_newupdate);

        tab1Tab.setOnClickListener(new TabClickListener(0));
        tab12Tab.setOnClickListener(new TabClickListener(1));

        tab2Tab.setOnClickListener(new TabClickListener(2));
        tab3Tab.setOnClickListener(new TabClickListener(3));

        tab1Text = (TextView) findViewById(R.id.index_tab1_text);
        tab12Text = (TextView) findViewById(R.id.index_tab12_text);

        tab2Text = (TextView) findViewById(R.id.index_tab2_text);
        tab3Text = (TextView) findViewById(R.id.index_tab3_text);

        // Integer division drops the remainder, so tabWidthTotal can be slightly less than the
        // display width. For example, 1082 px gives tabWidth 270 and tabWidthTotal 1080.
        tabWidth = getWindowManager().getDefaultDisplay().getWidth() / 4;
        tabWidthTotal = tabWidth * 4;

        TranslateFragment.isShowHead = true;

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // A limit of four off-screen pages on each side keeps all four tab pages created while the
        // user switches between them.
        viewPager.setOffscreenPageLimit(4);

        // These are static setters, so each browser screen holds this activity's listener until
        // another one is set.
        ListenerBrowserActivity.setFinishListener(new ListenBrowserFinishListener(this));
        BookDetailActivity.setFinishListener(new BookBrowserFinishListener(this));
        ReadBrowserActivity.setFinishListener(new ReadBrowserFinishListener(this));
        BaikeDetailActivity.setFinishListener(new BaikeDetailFinishListener(this));

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.play_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        initPlayPanel();

        XgnyyIndexFragment.setCallback(new TabhomeIndexListener(this));

        QuanziMsgTopFragment.kouyuListener = new TabhomeKouyuListener(this);
    }

    /**
     * The panel, title and image all share one click listener, and the play button has its own.
     */
    private void initPlayPanel() {

        playButton = (ImageView) findViewById(R.id.playBtn);
        playImage = (ImageView) findViewById(R.id.playImage);
        playTitle = (TextView) findViewById(R.id.playTitle);
        playPanel = findViewById(R.id.playpanel);

        PlayPanelClickListener panelClickListener = new PlayPanelClickListener(this);
        playPanel.setOnClickListener(panelClickListener);
        PlayButtonClickListener buttonClickListener = new PlayButtonClickListener(this);
        playButton.setOnClickListener(buttonClickListener);
        playTitle.setOnClickListener(panelClickListener);
        playImage.setOnClickListener(panelClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points to this activity, so a newer instance
        // that has already replaced it is not cleared.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The animation is stopped while paused. startPlayAnimation starts it again.
        if (rotateAnimation != null)
            playImage.clearAnimation();
    }

    private boolean firstResume = true;

    @Override
    protected void onResume() {
        super.onResume();


        // Runs once for this activity: the update check, plus a task posted 800 ms later on
        // handler.
        if (firstResume) {
            firstResume = false;

            checkAppUpdate();

            handler.postDelayed(new TabhomeFirstResumeTask(this), 800);
        }

        // Unlike the block above, this runs on every resume.
        refreshNotices();
    }

    Animation rotateAnimation;

    /**
     * Clearing first restarts the rotation from the beginning. When nothing is playing, the image
     * only stops.
     */
    public void startPlayAnimation() {
        if (rotateAnimation != null) {
            if (ListenMgr.isPlaying()) {
                playImage.clearAnimation();
                playImage.startAnimation(rotateAnimation);
            } else {
                playImage.clearAnimation();
            }
        }
    }

    public void refreshNotices() {
        ThreadHelper.run(new TabhomeRefreshTask(this), handler);
    }

    /**
     * Moves the pager to the first page, then sets that tab's icon and colour here directly and
     * hides its update badge.
     */
    public void selectHomeTab() {
        viewPager.setCurrentItem(0);
        indexTab1Img.setImageDrawable(getResources().getDrawable(R.drawable.liebiao));
        tab1Text.setTextColor(getResources().getColor(R.color.main_color));
        tab1NewUpdate.setVisibility(View.GONE);
    }

    Handler handler = new Handler();

    @Override
    public void finish() {
        super.finish();
    }

    public boolean dispatchTranslateKey(int keyCode, KeyEvent event) {
        // Defaults to true when no translate fragment exists, so back handling continues in
        // onKeyDown.
        boolean handled = true;
        if (TranslateFragment.translateFragment != null)
            handled = TranslateFragment.translateFragment.onKeyDown(keyCode, event);

        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the translate fragment reports the key as not handled, the method returns
            // without calling super, so back does not leave the activity.
            handle = dispatchTranslateKey(keyCode, event);
            if (!handle) {
                return false;
            }

            // A hidden bottom bar is restored first, and that press does nothing else.
            if (bottomBar.getVisibility() == View.GONE) {
                bottomBar.setVisibility(View.VISIBLE);
                return false;
            } else {

                long curTime = System.currentTimeMillis();
                // Exit needs two presses at most 800 ms apart. A press at t shows the toast; one
                // at t+500 falls through to super, which leaves, while one at t+900 only shows the
                // toast again and resets the time.
                if ((curTime - lastBackPressTime) > 800) {
                    Toast.makeText(Tabhome.this, "再按一次退出程序", 1000).show();
                    lastBackPressTime = curTime;
                    return false;
                }
            }
        }

        // When background play is off (default false here), the back press that leaves stops
        // playback.
        if (keyCode == KeyEvent.KEYCODE_BACK && !SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_BACKGROUND, false)) {//后台播放
            if (ListenMgr.mp != null && ListenMgr.mp.isPlaying()) {
                ListenMgr.stop();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private AppDData downloadData;

    public void downloadApp(String url) {
        // A second request while downloadData reports isDownloading only shows a toast. The
        // download is built with the application context rather than the activity.
        if (downloadData != null && downloadData.isDownloading()) {
            ToastUtils.show(Tabhome.this, "已在下载了，请稍后!");
        } else {
            downloadData = new AppDData(appUpdate.getUrl(), "新概念英语");
            AppDownload appDown =
                    new AppDownload(getApplicationContext(), downloadData);
            appDown.startDownload();
        }
    }

    AppUpdate appUpdate;

    public void checkAppUpdate() {
        AppUpdateDataMan.getAppUpdateDataMan().listAppUpdate(new TabhomeUpdateCheckListener(this));
    }

    public void onUpdateChecked(final AppUpdate au) {
        // A null result does nothing. In all other cases either the dialog is shown or
        // MarketHelper.afterUpdateCheck runs, never both.
        if (au != null) {
            int newVersionCode = au.getVerCode();

            if (AndroidUtils.isUpdate(newVersionCode, this)) {
                // The dialog is shown at most once per day as tracked by AppUpdateDataMan, and the
                // flag is set right after showing it. Later checks on the same day go to the
                // market step instead.
                if (!AppUpdateDataMan.getAppUpdateDataMan().isShowUpdateToday()) {
                    showUpdateDialog(au);
                    AppUpdateDataMan.getAppUpdateDataMan().setShowUpdateToday();
                } else {
                    MarketHelper.afterUpdateCheck(Tabhome.this);
                }
            } else {
                MarketHelper.afterUpdateCheck(Tabhome.this);
            }
        }
    }

    private void showUpdateDialog(final AppUpdate au) {
        DialogUtils.showConfirmNormalDia("发现新版本：" + au.getTitle() + " " + au.getVerCode(), au.getRemark(), "升级", "取消", Tabhome.this,
                new TabhomeUpdateClickListener(this, au));
    }

    /**
     * Returns the same value as the public static field instance.
     */
    public static Tabhome getInstance() {
        return instance;
    }

    public class TabClickListener implements View.OnClickListener {
        /**
         * The pager page index this tab opens, from 0 to 3, matching the order of the tabs in
         * onCreate.
         */
        private int tabIndex = 0;

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View arg0) {
            viewPager.setCurrentItem(tabIndex);
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        // 页面滚动状态改变时
        @Override
        public void onPageScrollStateChanged(int index) {
        }

        // 在页面滚动过程中
        @Override
        public void onPageScrolled(int index, float positionOffset,
                                   int positionOffsetPixels) {
        }

        // 当新的页面被选中时调用
        @Override
        public void onPageSelected(int index) {

            // All four tabs are first reset to their dimmed icon and colour, and the switch then
            // highlights only the selected one. An index outside 0 to 3 leaves every tab dimmed.
            indexTab1Img
                    .setImageDrawable(getResources().getDrawable(R.drawable.zhuye_blur));
            indexTab12Img
                    .setImageDrawable(getResources().getDrawable(R.drawable.quanzi_blur));
            indexTab2Img
                    .setImageDrawable(getResources().getDrawable(R.drawable.fenlei_blur));
            indexTab3Img
                    .setImageDrawable(getResources().getDrawable(R.drawable.wo_blur));

            tab1Text.setTextColor(getResources().getColor(R.color.main_color_disabled));
            tab12Text.setTextColor(getResources().getColor(R.color.main_color_disabled));
            tab2Text.setTextColor(getResources().getColor(R.color.main_color_disabled));
            tab3Text.setTextColor(getResources().getColor(R.color.main_color_disabled));

            switch (index) {
                case 0:
                    indexTab1Img.setImageDrawable(getResources().getDrawable(
                            R.drawable.zhuye));
                    tab1Text.setTextColor(getResources().getColor(R.color.main_color));
                    break;

                case 1:
                    indexTab12Img.setImageDrawable(getResources().getDrawable(
                            R.drawable.quanzi));
                    tab12Text.setTextColor(getResources().getColor(R.color.main_color));
                    break;
                case 2:
                    indexTab2Img.setImageDrawable(getResources().getDrawable(
                            R.drawable.fenlei));

                    tab2Text.setTextColor(getResources().getColor(R.color.main_color));
                    break;
                case 3:
                    indexTab3Img.setImageDrawable(getResources().getDrawable(
                            R.drawable.wo));
                    tab3Text.setTextColor(getResources().getColor(R.color.main_color));
                    break;
                default:
                    break;
            }
            // Records the fragment that pagerAdapter returns for this page, together with its
            // index.
            currentFragment = pagerAdapter.getItem(index);
            currentIndex = index;
        }
    }


}
