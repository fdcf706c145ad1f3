/*
 * Tests the radio flow from the FM list into RadioNewBrowserActivity, whose player lives in the
 * static RadioMgr and so outlives each screen. Every test starts from a released RadioMgr, a fixed
 * media length and a two-radio list. pick opens a list entry and returns the intent it started,
 * and player builds the screen from that intent. Small helpers turn labels, the play status and
 * the history dialog into strings for the asserts.
 */
package com.tormevex.tradio;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.Radio;
import com.tormevex.listen.ListenFmCategoryFragment;
import com.tormevex.readfollow.FollowReadCommentActivity;
import com.tormevex.xgnyy.FragmentHostActivity;
import com.tormevex.xgnyy.ServerTestCase;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import de.greenrobot.event.EventBus;

public class RadioNewBrowserActivityTest extends ServerTestCase {

    @Before
    public void radios() throws Exception {
        // RadioMgr holds static state, so it is released first to keep a player from an earlier
        // test out of this one.
        RadioMgr.release();
        // Every data source reports one hour of length, so the shadow media player can prepare and
        // play any radio URL.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // Radio 1 has the remark m1, shown as its description; radio 2 has only an id and a name.
        write("radio/list.json", "[{'id':1,'name':'R1','remark':'m1','url':'media/1.mp3','imgUrl':'img/radio.png'},{'id':2,'name':'R2'}]");
    }

    // A dropped queued tick would stall EventBus's main-thread poster.
    @After
    public void flush() throws Exception {
        Thread.sleep(100);
        idle();
    }

    Intent pick(int pos) throws Exception {
        FragmentHostActivity.open(getApplication(), ListenFmCategoryFragment.class);
        FragmentHostActivity a = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(getApplication()).getNextStartedActivity()).setup().get();
        // The hosted fragment's root view is the radio list itself.
        ListView list = (ListView) a.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> list.getCount() == 2);
        assertEquals("R2", list.getItemAtPosition(1));
        list.performItemClick(null, pos, pos);
        return shadowOf(a).getNextStartedActivity();
    }

    ActivityController<RadioNewBrowserActivity> player(Intent i) {
        return Robolectric.buildActivity(RadioNewBrowserActivity.class, i).setup();
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    String status(Activity a) {
        // Posts a bare string on the default EventBus before reading playStatus; the buffering and
        // error checks read the label only after this post.
        EventBus.getDefault().post("t");
        return text(a, R.id.playStatus);
    }

    Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    String history(Activity a) {
        click(a, R.id.historyBtn);
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Joins the first two dialog entries with the entry count, so R2 then R1 in a two-entry
        // dialog gives R2R12.
        return "" + items.getItemAtPosition(0) + items.getItemAtPosition(1) + items.getCount();
    }

    @Test
    public void fmListOpensPlayer() throws Exception {
        Intent i = pick(1);
        assertEquals(RadioNewBrowserActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("R2", ((Radio) i.getSerializableExtra("la")).getName());
    }

    @Test
    public void playPauseFavorSpeedComments() throws Exception {
        write("comment/radio/1.json", "[{},{}]");
        var c = player(pick(0));
        var a = c.get();
        View img = a.findViewById(R.id.playImage);
        // Both the playing status and the comment count 2, taken from the two-entry comment file,
        // arrive asynchronously.
        waitFor(() -> text(a, R.id.playStatus).equals("播放正在进行") && text(a, R.id.commentBtn).equals("2"));
        assertEquals("R1m1", text(a, R.id.title) + text(a, R.id.desc));
        // The cover image has an animation while playing and none after a pause.
        assertNotNull(img.getAnimation());
        click(a, R.id.playBtn);
        assertEquals("播放已暂停", text(a, R.id.playStatus));
        assertNull(img.getAnimation());
        c.pause().resume();
        // Blanking the label proves that the resume writes the paused status again instead of
        // leaving the old text.
        a.playStatus.setText("");
        waitFor(() -> text(a, R.id.playStatus).equals("播放已暂停"));
        assertNull(img.getAnimation());
        click(a, R.id.playBtn);
        assertTrue(RadioMgr.isPlaying());
        // Two clicks turn favour on and then off, and each click swaps the button background.
        for (int icon : new int[]{R.drawable.tradio_radio_favored, R.drawable.tradio_radio_favor}) {
            click(a, R.id.favorBtn);
            assertEquals(icon, shadowOf(a.favorBtn.getBackground()).getCreatedFromResId());
        }
        // One tap on the speed icon reports 1.25x in a toast.
        click(a, R.id.radio_velocity_icon);
        assertEquals("播放速度 1.25x", ShadowToast.getTextOfLatestToast());
        // Both the count button and the comment icon open the comment screen with type radio and
        // id 1.
        for (int id : new int[]{R.id.commentBtn, R.id.radio_comment_icon}) {
            Intent i = click(a, id);
            assertEquals(FollowReadCommentActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("radio1", i.getStringExtra("type") + i.getStringExtra("id"));
        }
        c.destroy();
    }

    @Test
    public void neighboursHistoryAndLast() throws Exception {
        var c1 = player(pick(0));
        var a = c1.get();
        // The first radio has no previous one, so nothing is started.
        assertNull(click(a, R.id.prevBtn));
        var c2 = player(click(a, R.id.nextBtn));
        var b = c2.get();
        // History lists the newest radio first: R2 then R1, two entries.
        assertEquals("R2R12", history(b));
        // Picking R1 again moves it to the top without adding a third entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        var c3 = player(shadowOf(b).getNextStartedActivity());
        assertEquals("R1R22", history(c3.get()));
        // openLast starts the most recently played radio, which is R1 after the dialog pick.
        RadioNewBrowserActivity.openLast(b);
        assertEquals("R1", ((Radio) shadowOf(b).getNextStartedActivity().getSerializableExtra("la")).getName());
        c1.destroy(); c2.destroy(); c3.destroy();
    }

    @Test
    public void bufferingErrorAndClose() throws Exception {
        var c = player(pick(0));
        var a = c.get();
        waitFor(() -> RadioMgr.isPlaying());
        // Fires the player's info and error listeners directly to simulate buffering and a
        // playback failure.
        shadowOf(RadioMgr.mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertEquals("正在缓冲", status(a));
        shadowOf(RadioMgr.mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertEquals("播放正在进行", status(a));
        shadowOf(RadioMgr.mp).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("播放已暂停", status(a));
        click(a, R.id.playBtn);
        waitFor(() -> RadioMgr.isPlaying());
        // With the default settings, destroying the player screen keeps playback running.
        c.destroy();
        assertTrue(RadioMgr.isPlaying());
        // Once this setting is saved as false, destroying a player screen releases the media
        // player entirely.
        SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_CLOSE, false);
        player(pick(0)).destroy();
        assertNull(RadioMgr.mp);
    }
}
