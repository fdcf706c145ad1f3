/*
 * Robolectric tests of Tabhome: the loading view, the four tabs with their pager pages, icons and
 * colors, the back-key sequence, the update or rate dialog on start, and the bottom panel for the
 * current listen. noListen runs before and after each test. It stops ListenMgr, clears its current
 * item and sets a 100 s media duration, so playback does not carry over between tests. Playback is
 * started through ListenMgr or ListenerBrowserActivity and observed through Tabhome's fields.
 */
package com.tormevex.xgnyy;

import static com.tormevex.base.http.SuperDataMan.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.listen.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

public class TabhomeTest extends ServerTestCase {

    @Before
    @After
    public void noListen() {
        ListenMgr.stop();
        // Clears the static current listen by reflection; the panel test reads it through
        // getCurrent.
        ReflectionHelpers.setStaticField(ListenMgr.class, "current", null);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    private static Tabhome start() {
        return Robolectric.buildActivity(Tabhome.class).setup().get();
    }

    private static void press(Activity a, int key) {
        // A down followed by an up makes one full key press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void tabsShowTheirPageOnlyOnTap() {
        Tabhome home = start();
        View loading = home.findViewById(R.id.prevLoading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The loading view is gone within 800 ms of looper time.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, loading.getVisibility());

        int[] tabs = {R.id.index_tab1, R.id.index_tab12, R.id.index_tab2, R.id.index_tab3};
        int[] imgs = {R.id.index_tab1_img, R.id.index_tab12_img, R.id.index_tab2_img, R.id.index_tab3_img};
        int[] texts = {R.id.index_tab1_text, R.id.index_tab12_text, R.id.index_tab2_text, R.id.index_tab3_text};
        int[] on = {R.drawable.zhuye, R.drawable.quanzi, R.drawable.fenlei, R.drawable.wo};
        int[] off = {R.drawable.zhuye_blur, R.drawable.quanzi_blur, R.drawable.fenlei_blur, R.drawable.wo_blur};
        Class<?>[] pages = {XgnyyIndexFragment.class, NewDailyIndexFragment.class,
                CategoryTabFragment.class, SettingListFragment.class};
        int main = home.getResources().getColor(R.color.main_color);
        int dim = home.getResources().getColor(R.color.main_color_disabled);
        // Tabs are tapped from last to first. Each tap must make its own page current and user
        // visible, give its icon and text the main color, and dim the other three.
        for (int i = 3; i >= 0; i--) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(i, home.viewPager.getCurrentItem());
            android.support.v4.app.Fragment shown = home.pagerAdapter.getItem(i);
            assertTrue(pages[i].isInstance(shown) && shown.getUserVisibleHint());
            for (int j = 0; j < 4; j++) {
                ImageView img = home.findViewById(imgs[j]);
                assertEquals(i == j ? on[j] : off[j], shadowOf(img.getDrawable()).getCreatedFromResId());
                assertEquals(i == j ? main : dim, ((TextView) home.findViewById(texts[j])).getCurrentTextColor());
            }
        }
        // a swipe to the left
        long t = SystemClock.uptimeMillis();
        // Drags from x 300 to 0 in 50 px steps, 10 ms apart, while page 0 is current; the pager
        // still shows page 0 afterwards.
        for (int x = 300; x >= 0; x -= 50) {
            int action = x == 300 ? MotionEvent.ACTION_DOWN : x == 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            home.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, action, x, 100, 0));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, home.viewPager.getCurrentItem());
    }

    @Test
    public void backKeyShowsBarThenHintThenCloses() throws Exception {
        Tabhome home = start();
        View bar = home.findViewById(R.id.main_bottom);
        bar.setVisibility(View.GONE);
        // With the bar hidden, the first back press only shows the bar, without a toast.
        press(home, KeyEvent.KEYCODE_BACK);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
        // The second press shows the exit hint. A third press 850 ms later shows the hint again
        // rather than closing, and a fourth right after it closes.
        press(home, KeyEvent.KEYCODE_BACK);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(850);
        press(home, KeyEvent.KEYCODE_BACK);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        press(home, KeyEvent.KEYCODE_BACK);
        assertTrue(home.isFinishing());

        // background play turned on in the settings keeps the audio; off, leaving stops it
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.togg3).performClick();
        ListenMgr.play(home, parseObject("{\"id\":7,\"mp3path\":\"media/7.mp3\"}", ListenActicle.class));
        waitFor(ListenMgr::isPlaying);
        // With background play on, the menu key keeps playback; with it stored off, the volume key
        // still keeps it, while two back presses stop playback and clear ListenMgr.mp.
        press(home, KeyEvent.KEYCODE_MENU);
        assertTrue(ListenMgr.isPlaying());
        savePref(SETTING_PLAY_BACKGROUND, false);
        press(home, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(ListenMgr.isPlaying());
        press(home, KeyEvent.KEYCODE_BACK);
        press(home, KeyEvent.KEYCODE_BACK);
        assertNull(ListenMgr.mp);
    }

    @Test
    public void newerVersionAsksOnceADayAndDownloads() throws Exception {
        // The APK url is relative and resolves against the content server.
        write("app/update.json", "{'verCode':2,'ver':'1.1','title':'新版','remark':'更快','url':'app/xgnyy.apk'}");
        write("app/xgnyy.apk", "APK-2");
        start();
        waitFor(() -> dialog() != null);
        AlertDialog dialog = dialog();
        assertEquals("发现新版本：新版 2", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "新概念英语.apk");
        waitFor(() -> apk.exists() && "APK-2".equals(new String(Files.readAllBytes(apk.toPath()))));

        // the same day: the rate request instead
        start();
        // Waits for any dialog other than the update one.
        waitFor(() -> dialog() != dialog);
        assertEquals("给个好评", shadowOf(dialog()).getTitle());
    }

    @Test
    public void playPanelShowsPlayingListen() throws Exception {
        write("listen/7.json", "{'id':7,'title':'Lesson 7','mp3path':'media/7.mp3'}");
        write("listen/8.json", "{'id':8,'title':'Lesson 8','mp3path':'media/8.mp3'}");
        ActivityController<Tabhome> c = Robolectric.buildActivity(Tabhome.class).setup();
        Tabhome home = c.get();
        // The panel is hidden while nothing plays.
        waitFor(() -> home.playPanel.getVisibility() == View.GONE);
        // Tabhome is paused while the player activity starts listen 7, and resuming it shows the
        // panel.
        c.pause();
        Activity player = Robolectric.buildActivity(ListenerBrowserActivity.class,
                new Intent().putExtra("id", 7L)).setup().get();
        waitFor(ListenMgr::isPlaying);
        c.resume();
        waitFor(() -> home.playPanel.getVisibility() == View.VISIBLE);
        assertEquals("Lesson 7", home.playTitle.getText().toString());
        // The image animates while playing, and the animation is cleared on pause.
        assertNotNull(home.playImage.getAnimation());

        home.playButton.performClick();
        assertFalse(ListenMgr.isPlaying());
        waitFor(() -> home.playImage.getAnimation() == null);
        home.playButton.performClick();
        assertTrue(ListenMgr.isPlaying());

        home.playPanel.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ListenerBrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7L, open.getLongExtra("id", 0));
        // Reusing the panel's intent with id 8 switches the current listen, and the panel title
        // follows once the player finishes.
        player = Robolectric.buildActivity(ListenerBrowserActivity.class, open.putExtra("id", 8L)).setup().get();
        waitFor(() -> ListenMgr.getCurrent().getId() == 8);
        player.finish();
        waitFor(() -> "Lesson 8".equals(home.playTitle.getText().toString()));
    }
}
