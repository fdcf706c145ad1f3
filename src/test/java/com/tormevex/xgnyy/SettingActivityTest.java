/*
 * Robolectric tests of the settings screen. Its four toggles read and write preferences through
 * SuperDataMan. The clear button deletes downloads. The update button reads app/update.json from
 * the content server and allows only one APK download at a time. Logout clears the user, and the
 * other buttons start system or market intents or show an about dialog. Several tests set up
 * Tabhome, pause it, act in SettingActivity and then resume Tabhome, checking that it reloads
 * counts or names.
 */
package com.tormevex.xgnyy;

import static com.tormevex.base.http.SuperDataMan.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.*;

import com.tormevex.base.UserConfig;
import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.listen.*;
import com.tormevex.user.UserDataMan;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class SettingActivityTest extends ServerTestCase {

    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static boolean pref(String key) {
        return getPref(key, false);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Reads the push agent's private enabled field by reflection, to check that the push toggle
     * changes the agent as well as the preference.
     */
    private static boolean pushOn(SettingActivity s) {
        return ReflectionHelpers.getField(PushAgent.getInstance(s), "enabled");
    }

    @Test
    public void togglesStartFromStoredValuesAndStoreChanges() {
        savePref(SETTING_2G, true);
        savePref(SETTING_PLAY_CLOSE, true);
        savePref(SETTING_PLAY_BACKGROUND, true);
        savePref(SETTING_PUSH, false);
        SettingActivity s = start();
        ToggleButton g2 = s.findViewById(R.id.togg1), close = s.findViewById(R.id.togg2),
                back = s.findViewById(R.id.togg3), push = s.findViewById(R.id.togg4);
        assertTrue(g2.isChecked() && close.isChecked() && back.isChecked() && !push.isChecked());

        // Unchecking the close toggle also unchecks the background toggle and stores false for
        // both.
        close.performClick();
        assertFalse(back.isChecked() || pref(SETTING_PLAY_CLOSE) || pref(SETTING_PLAY_BACKGROUND));
        // Checking background turns close back on and stores true for both, so background play is
        // never on without close play.
        back.performClick();
        assertTrue(close.isChecked() && pref(SETTING_PLAY_CLOSE) && pref(SETTING_PLAY_BACKGROUND));
        g2.performClick();
        assertFalse(pref(SETTING_2G));
        // Each push tap flips both the stored preference and the agent's state.
        push.performClick();
        assertTrue(pref(SETTING_PUSH) && pushOn(s));
        push.performClick();
        assertFalse(pref(SETTING_PUSH) || pushOn(s));
    }

    @Test
    public void unsetPlayTogglesShowTheAppDefaultsAndStoreNothing() {
        SettingActivity s = start();
        // With nothing stored, close shows checked and background unchecked, and opening the
        // screen writes neither key.
        assertTrue(((ToggleButton) s.findViewById(R.id.togg2)).isChecked());
        assertFalse(((ToggleButton) s.findViewById(R.id.togg3)).isChecked());
        assertFalse(getPrefs().contains(SETTING_PLAY_CLOSE) || getPrefs().contains(SETTING_PLAY_BACKGROUND));
    }

    @Test
    public void clearDownloadsEmptiesTheUserPageCount() throws Exception {
        // Registers one downloaded listen and then writes its file, so Tabhome counts one
        // download.
        ListenDataMan.getListenDataMan().saveDownloadListen(
                parseObject("{\"id\":7,\"mp3path\":\"media/7.mp3\"}", ListenActicle.class));
        File mp3 = FileDownload.getFile("media/7.mp3");
        mp3.getParentFile().mkdirs();
        Files.write(mp3.toPath(), new byte[]{1});
        ActivityController<Tabhome> home = Robolectric.buildActivity(Tabhome.class).setup();
        TextView count = home.get().findViewById(R.id.downloadNumText);
        waitFor(() -> "1个".equals(count.getText().toString()));
        // Pausing Tabhome here and resuming it after the clear makes it reload the count, which is
        // hidden once it reaches zero.
        home.pause();

        start().findViewById(R.id.clearCacheBtn).performClick();
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(mp3.exists());
        home.resume();
        waitFor(() -> count.getVisibility() == View.GONE);
    }

    @Test
    public void updateInfoDialogAndOneDownloadAtATime() throws Exception {
        // The latch holds back the /slow/ handler's response, so the first APK download is still
        // running when a second one is requested.
        CountDownLatch gate = new CountDownLatch(1);
        server.createContext("/slow/", ex -> {
            try { gate.await(); } catch (InterruptedException e) { }
            ex.sendResponseHeaders(200, 5);
            ex.getResponseBody().write("APK-2".getBytes());
            ex.close();
        });
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = c.get();
        View updateBtn = s.findViewById(R.id.updateAppBtn);
        // No update.json exists yet, so the tap shows no dialog.
        updateBtn.performClick();
        assertNull(dialog());

        write("app/update.json", "{'verCode':2,'ver':'1.1','title':'新版','remark':'更快','url':'"
                + UserConfig.SERVER + "slow/x.apk'}");
        // Pausing and resuming makes the screen fetch update.json again.
        c.pause().resume();
        TextView info = s.findViewById(R.id.updateInfo);
        waitFor(() -> "发现新版本1.1".equals(info.getText().toString()));
        AlertDialog first = dialog();
        assertEquals("发现新版本：新版 2", shadowOf(first).getTitle());
        // The positive button starts the download, which then blocks on the latch.
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        updateBtn.performClick();
        assertNotSame(first, dialog());
        // A second download request while the first is blocked only shows a toast.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("已在下载了，请稍后!", ShadowToast.getTextOfLatestToast());
        // Releasing the latch lets the five-byte body finish, and the APK lands in the external
        // files directory.
        gate.countDown();
        File apk = new File(s.getExternalFilesDir(null), "新概念英语.apk");
        waitFor(() -> apk.exists() && "APK-2".equals(new String(Files.readAllBytes(apk.toPath()))));

        AlertDialog last = dialog();
        // With verCode 1 there is no newer version, so the label changes and a tap on the update
        // button shows no new dialog.
        write("app/update.json", "{'verCode':1,'ver':'1.0'}");
        c.pause().resume();
        waitFor(() -> "已是最新版本".equals(info.getText().toString()));
        updateBtn.performClick();
        assertSame(last, dialog());
    }

    @Test
    public void logoutShownToUserLogsOut() throws Exception {
        assertEquals(View.GONE, start().findViewById(R.id.exitBtn).getVisibility());
        UserDataMan.getUserDataMan().weixinToUser("{\"openId\":\"wx_1\",\"nickname\":\"Tom\"}", UserConfig.product);
        ActivityController<Tabhome> home = Robolectric.buildActivity(Tabhome.class).setup();
        TextView name = home.get().findViewById(R.id.settings_nickname_label);
        waitFor(() -> "Tom".equals(name.getText().toString()));
        home.pause();

        SettingActivity s = start();
        View exit = s.findViewById(R.id.exitBtn);
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        assertNull(UserDataMan.getUserDataMan().getUser());
        home.resume();
        waitFor(() -> "你还未登录呢".equals(name.getText().toString()));
    }

    @Test
    public void adviceMarketAndAbout() {
        SettingActivity s = start();
        s.findViewById(R.id.toAdviceBtn).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        // The advice button opens the system app details page for this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:com.tormevex.xgnyy", i.getDataString());
        s.findViewById(R.id.toMarketBtn).performClick();
        i = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=com.tormevex.xgnyy", i.getDataString());

        ArrayList<View> about = new ArrayList<>();
        // The about entry is found by its visible text, since no id is used for it here.
        s.getWindow().getDecorView().findViewsWithText(about, "关于", View.FIND_VIEWS_WITH_TEXT);
        about.get(0).performClick();
        assertEquals("新概念英语", shadowOf(dialog()).getTitle().toString());
        assertEquals("版本 1.0", shadowOf(dialog()).getMessage().toString());
    }
}
