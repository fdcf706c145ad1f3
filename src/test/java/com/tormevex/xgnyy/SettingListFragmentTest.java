/*
 * Robolectric tests of SettingListFragment hosted in FragmentHostActivity. Saved lists give the
 * item counts, profile and message JSON on the content server fill the user bar, and each button's
 * started intent is read back from the application shadow. page builds the host and resume pauses
 * and resumes it; both wait until the word count is filled, which marks a finished reload. close
 * tears the host down after each test. The tests also cover login through ThirdLoginActivity and
 * WXEntryActivity, the close timer, coin tips that disappear once opened, and MyCommentActivity's
 * list.
 */
package com.tormevex.xgnyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tormevex.base.WebActivity;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.comment.MyCommentActivity;
import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.ebase.data.Radio;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.listen.ListenMgr;
import com.tormevex.listen.ListenerBrowserActivity;
import com.tormevex.tradio.RadioMgr;
import com.tormevex.user.ThirdLoginActivity;
import com.tormevex.user.UserDataMan;
import com.tormevex.xgnyy.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

public class SettingListFragmentTest extends ServerTestCase {
    /**
     * Set by page and destroyed by close after each test, so each test calls page before teardown
     * uses it.
     */
    private ActivityController<FragmentHostActivity> c;

    @After
    public void close() {
        c.pause().stop().destroy();
    }

    private void page() throws Exception {
        c = Robolectric.buildActivity(FragmentHostActivity.class,
                new Intent().putExtra("fragment", SettingListFragment.class.getName())).setup();
        loaded();
    }

    private void resume() throws Exception {
        // Blanks the word count so that loaded waits for this resume's reload, not for text left
        // over from before.
        text(R.id.wordNumText).setText("");
        c.pause().resume();
        loaded();
    }

    /** The counts of the last resume are shown. */
    private void loaded() throws Exception {
        waitFor(() -> text(R.id.wordNumText).length() > 0);
    }

    private View find(int id) {
        return c.get().findViewById(id);
    }

    private TextView text(int id) {
        return (TextView) find(id);
    }

    /** The text of a visible view, null when hidden. */
    private String shown(int id) {
        // Returns null for both GONE and INVISIBLE.
        return find(id).getVisibility() == View.VISIBLE ? text(id).getText().toString() : null;
    }

    private Intent click(int id) {
        find(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View root(Activity a) {
        // Returns the first child of the content frame, which is the root of the activity's
        // layout.
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Builds n placeholder items; only the list size matters for the counts.
     */
    private static ArrayList<String> list(int n) {
        return new ArrayList<String>(Collections.nCopies(n, "x"));
    }

    /**
     * Logs in with openId wx_t and writes a profile where userId and goldCoins both equal the
     * argument.
     */
    private void login(long userId) throws Exception {
        UserDataMan.getUserDataMan().weixinToUser("{\"openId\":\"wx_t\",\"nickname\":\"Tom\"}", null);
        write("quanzi/profile/wx_t.json", "{'userId':" + userId + ",'goldCoins':" + userId + "}");
    }

    @Test
    public void countsReloadOnResume() throws Exception {
        // The sizes of these saved lists become the counts; a count is hidden when its list has
        // size zero or was never saved.
        SuperDataMan.saveObject("listen_favor", list(2));
        SuperDataMan.saveObject("baike_favor", list(1));
        SuperDataMan.saveObject("wordbook", list(3));
        page();
        assertEquals("2个", shown(R.id.tingliNumText));
        assertEquals("1个", shown(R.id.baikeNumText));
        assertEquals("3个", shown(R.id.wordNumText));
        // listen_download is not saved yet, so its count is hidden.
        assertNull(shown(R.id.downloadNumText));
        SuperDataMan.saveObject("listen_favor", list(0));
        SuperDataMan.saveObject("listen_download", list(4));
        resume();
        assertNull(shown(R.id.tingliNumText));
        assertEquals("4个", shown(R.id.downloadNumText));
    }

    @Test
    public void loggedOutShowsDefaultsAndOpensLogin() throws Exception {
        login(1);
        page();
        assertEquals("Tom", shown(R.id.settings_nickname_label));
        ((ImageView) find(R.id.photoImage)).setImageDrawable(null);
        UserDataMan.getUserDataMan().unLogin();
        resume();
        assertEquals("你还未登录呢", shown(R.id.settings_nickname_label));
        // When logged out, the photo falls back to R.drawable.head.
        assertEquals(R.drawable.head, shadowOf(((ImageView) find(R.id.photoImage)).getDrawable()).getCreatedFromResId());
        assertNull(shown(R.id.userProfileBar));
        assertNull(shown(R.id.msgBtn));
        assertEquals(ThirdLoginActivity.class.getName(), click(R.id.woSettingBtn).getComponent().getClassName());
    }

    @Test
    public void weChatLoginShowsProfileAndMessages() throws Exception {
        page();
        Activity login = Robolectric.buildActivity(ThirdLoginActivity.class, click(R.id.woSettingBtn)).setup().get();
        ((ViewGroup) root(login)).getChildAt(0).performClick();
        Intent answer = shadowOf(login).getNextStartedActivity();
        String code = answer.getStringExtra(WXAPIFactory.EXTRA_TOKEN);
        // Profile and messages are keyed by wx_ plus the code; two of the three messages are
        // unread, so msgNum should show 2.
        write("quanzi/profile/wx_" + code + ".json", "{'userId':7,'goldCoins':12,'silverCoins':30,'friendCount':3,'toFriendCount':5}");
        write("msg/wx_" + code + ".json", "[{'read':false},{'read':true},{'read':false}]");
        SuperDataMan.saveObject("mytopic_wx_" + code, list(4));
        // WXEntryActivity finishes at once while the login completes in the background, which is
        // why the next line waits for the user.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        waitFor(() -> UserDataMan.getUserDataMan().getUser() != null);
        // 500 ms of looper time lets the login screen finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(login.isFinishing());
        resume();
        waitFor(() -> "2".equals(shown(R.id.msgNum)) && "12".equals(shown(R.id.goldnum)));
        // The nickname is built from the first six characters of the code.
        assertEquals("微信用户" + code.substring(0, 6), shown(R.id.settings_nickname_label));
        assertEquals("30", shown(R.id.silvernum));
        assertEquals("3", shown(R.id.friendnum));
        assertEquals("5", shown(R.id.tofriendnum));
        assertEquals("4个", shown(R.id.huatiNumText));
        // When logged in, the same button opens the community page instead of login.
        assertEquals("社区", click(R.id.woSettingBtn).getStringExtra("text"));
        write("msg/wx_" + code + ".json", "[{'read':true}]");
        resume();
        // With no unread messages left, the message count is hidden.
        waitFor(() -> shown(R.id.msgNum) == null);
    }

    @Test
    public void coinTipsShowUntilOpened() throws Exception {
        page();
        assertNotNull(shown(R.id.goldPoint));
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // Without an active network, the gold button only shows a toast and starts nothing, and
        // its tip stays.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(click(R.id.goldBtn));
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(R.id.goldPoint));
        shadowOf(cm).setActiveNetworkInfo(net);
        Intent rules = click(R.id.goldBtn);
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("积分规则", rules.getStringExtra("title"));
        // Opening the rules hides the gold tip and reveals the other tip, which the silver button
        // then hides. Both stay hidden after the host is rebuilt, so the opened state is stored.
        assertNull(shown(R.id.goldPoint));
        assertNotNull(shown(R.id.nfPoint));
        assertEquals("我的积分", click(R.id.silverBtn).getStringExtra("text"));
        assertNull(shown(R.id.nfPoint));
        close();
        page();
        assertNull(shown(R.id.goldPoint));
        assertNull(shown(R.id.nfPoint));
    }

    private void pickTime(int view, int item, String label) throws Exception {
        find(view).performClick();
        // Item 1 sets the ten-minute timer and item 0 cancels it, restoring the idle label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        waitFor(() -> label.equals(shown(R.id.timerText)));
    }

    private void passMinutes(int minutes, String label) throws Exception {
        // Advances looper time by whole minutes, since the timer label ticks on the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        waitFor(() -> label.equals(shown(R.id.timerText)));
    }

    @Test
    public void closeTimerStopsListenAndRadio() throws Exception {
        // A one-hour media duration keeps playback going through the ten minutes.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        ListenMgr.play(SuperDataMan.context, SuperDataMan.parseObject("{'id':1,'mp3path':'a.mp3'}", ListenActicle.class));
        RadioMgr.startPlayService(SuperDataMan.context, SuperDataMan.parseObject("{'id':2,'url':'r.mp3'}", Radio.class));
        page();
        pickTime(R.id.timerBtn, 1, "10:00");
        pickTime(R.id.timerText, 0, "定时关闭");
        // The timer was cancelled, so both players are still running after ten minutes.
        passMinutes(10, "定时关闭");
        assertTrue(ListenMgr.isPlaying() && RadioMgr.isPlaying());
        pickTime(R.id.timerBtn, 1, "10:00");
        // After nine of ten minutes one minute remains; the tenth minute stops listen playback,
        // releases its player and stops the radio.
        passMinutes(9, "01:00");
        assertTrue(ListenMgr.isPlaying() && RadioMgr.isPlaying());
        passMinutes(1, "定时关闭");
        assertNull(ListenMgr.mp);
        assertFalse(RadioMgr.isPlaying() || RadioMgr.isBuffering());
    }

    @Test
    public void shareOffersAppTextThroughChooser() throws Exception {
        page();
        Intent chooser = click(R.id.shareBtn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("新概念英语 http://www.app.example/page.html", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        login(42);
        page();
        waitFor(() -> "42".equals(shown(R.id.goldnum)));
        // The friend entries end with 42, the value that login gave to both userId and goldCoins.
        int[] ids = {R.id.huatiBtn, R.id.favorListenBtn, R.id.favorDownloadBtn, R.id.wordbookBtn, R.id.favorBaikeBtn,
                R.id.shequBtn, R.id.msgBtn, R.id.myFriendBtn, R.id.hisFriendBtn};
        String[] texts = {"我的话题", "听力收藏", "我的下载", "单词本", "百科收藏", "社区", "我的消息", "我的好友 42", "粉丝 42"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], click(ids[i]).getStringExtra("text"));
        }
        assertEquals(SettingActivity.class.getName(), click(R.id.settingItemBtn).getComponent().getClassName());
        // After logging in again with 0, the friend buttons start nothing.
        login(0);
        resume();
        waitFor(() -> "0".equals(shown(R.id.goldnum)));
        assertNull(click(R.id.myFriendBtn));
        assertNull(click(R.id.hisFriendBtn));
    }

    @Test
    public void myCommentsOpenTargetsThroughHandlers() throws Exception {
        login(1);
        // Of these six comments the list shows five, and position 4 holds the last one, whose
        // content is l.
        write("comment/user/wx_t.json", "[{'type':'book','targetId':'7','content':'b'},{'type':'audio','targetId':'x','content':'a'},"
                + "{'type':'read','targetId':'9','content':'r'},{'type':'followread','targetId':'1','content':'f'},"
                + "{'type':'radio','targetId':'3','content':'o'},{'type':'audio','targetId':'5','content':'l'}]");
        page();
        Activity my = Robolectric.buildActivity(MyCommentActivity.class, click(R.id.feedbackBtn)).setup().get();
        ListView list = (ListView) root(my);
        waitFor(() -> list.getCount() == 5);
        assertEquals("l", list.getItemAtPosition(4));
        list.performItemClick(null, 0, 0);
        Intent book = shadowOf(my).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        // The book comment's targetId 7 is passed as a long id extra.
        assertEquals(7, book.getLongExtra("id", 0));
        list.performItemClick(null, 1, 0);
        // The audio comment whose targetId is x starts nothing.
        assertNull(shadowOf(my).getNextStartedActivity());
        list.performItemClick(null, 2, 0);
        assertEquals("阅读 9", shadowOf(my).getNextStartedActivity().getStringExtra("text"));
        list.performItemClick(null, 4, 0);
        assertEquals(5, shadowOf(my).getNextStartedActivity().getLongExtra("id", 0));
    }
}
