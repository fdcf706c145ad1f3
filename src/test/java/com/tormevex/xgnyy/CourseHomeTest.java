/*
 * Covers the course home page, which is the first tab of Tabhome, and the article-menu screen.
 * Their JSON comes from compact builders and is either seeded as cached prefs or written for the
 * test server. The builders are shared with DailyListsTest through a static import. opened
 * consumes the recorded start intent and checks its target, so each assert sees only what the last
 * action started. The tests follow the daily line, the added-course list with its remove and clear
 * dialogs, the status box link, and the menu screen's course and download buttons.
 */
package com.tormevex.xgnyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.baike.BaikeDetailActivity;
import com.tormevex.base.PlainActivity;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.TataActicle;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.listen.FileDownload;
import com.tormevex.listen.ListenDataMan;
import com.tormevex.readfollow.FollowReadBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The course home and the menu screen. */
public class CourseHomeTest extends ServerTestCase {
    /**
     * Set by startHome: f is page 0 of the home pager and lv is its list, whose position 0 is a
     * header.
     */
    ActivityController<Tabhome> home;
    XgnyyIndexFragment f;
    ListView lv;

    /** Article "T<id>"; a listen one plays media/<id>.mp3, follow-read when id is even. */
    static String a(int id, String type) {
        // a(202, "listen") gives
        // {'id':202,'title':'T202','type':'listen','typeName':'N','target':{'id':'202','mp3path':'media/202.mp3','followread':'true'}};
        // a menu gets its id as a string target, and any other type gets no target.
        String t = type.equals("listen") ? ",'target':{'id':'" + id + "','mp3path':'media/" + id
                + ".mp3','followread':'" + (id % 2 == 0) + "'}" : type.equals("menu") ? ",'target':'" + id + "'" : "";
        return "{'id':" + id + ",'title':'T" + id + "','type':'" + type + "','typeName':'N'" + t + "}";
    }

    static String list(String... items) {
        return "[" + String.join(",", items) + "]";
    }

    static String menu(String code, String... items) {
        // The label is L plus the code, so menu("k", ...) is printed as Lk in the daily lists.
        return "{'label':'L" + code + "','code':'" + code + "','acticles':" + list(items) + "}";
    }

    static final String READ3 = list(a(401, "read"), a(402, "read"), a(403, "read"));

    static TataActicle art(int id, String type) throws Exception {
        // The builders use single quotes to keep the strings short, so they are swapped for double
        // quotes before parsing.
        return SuperDataMan.parseObject(a(id, type).replace('\'', '"'), TataActicle.class);
    }

    static void cache(String path, String json) {
        // Seeds the pref cache_<path>, which a screen shows before the server answers; the
        // daily-line test shows T411 from it.
        SuperDataMan.savePref("cache_" + path, json.replace('\'', '"'));
    }

    /** The last screen opened, checked to be c. */
    static Intent opened(Class<?> c) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent i = app.getNextStartedActivity();
        // Clearing the remaining starts means the next call sees only later ones; if nothing was
        // started, the getComponent call fails.
        app.clearNextStartedActivities();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Fragment c as FragmentHostActivity.open shows it. */
    static Fragment host(Class<? extends Fragment> c) {
        FragmentHostActivity.open(RuntimeEnvironment.getApplication(), c);
        FragmentActivity h = Robolectric.buildActivity(FragmentHostActivity.class, opened(FragmentHostActivity.class)).setup().get();
        // Lets the tasks posted during setup run.
        run(100);
        return h.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void run(long ms) {
        // Advances only the main looper's clock, with no real wait; work on background threads is
        // awaited with waitFor instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void hosts(Class<?> c) {
        assertEquals(c.getName(), opened(FragmentHostActivity.class).getStringExtra("fragment"));
    }

    static void ok() {
        // Confirms the latest dialog, then runs what the click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    void startHome() {
        home = Robolectric.buildActivity(Tabhome.class).setup();
        run(100);
        // Page 0 of the home pager is the course home fragment.
        f = (XgnyyIndexFragment) home.get().pagerAdapter.getItem(0);
        lv = (ListView) f.getView().findViewById(R.id.xListView);
    }

    View head(int id) {
        return row(lv, 0).findViewById(id);
    }

    static View row(ListView lv, int p) {
        // Asks the adapter for the view at position p; position 0 is the header, which head reads
        // through here.
        return lv.getAdapter().getView(p, null, lv);
    }

    @Test
    public void dailyLineShowsCacheThenServerAndOpens() throws Exception {
        cache("tata/dailylines.json", list(a(411, "read")));
        startHome();
        View line = head(R.id.dailyLineText);
        // The cached line shows at once, before any server answer.
        assertEquals("T411", text(line));
        write("tata/dailylines.json", list(a(412, "baike"), a(413, "read")));
        // The first line from the server, a baike entry, replaces the cached one.
        f.onRefresh();
        waitFor(() -> text(line).equals("T412"));
        head(R.id.detailBtn).performClick();
        assertEquals("百科 412", opened(BaikeDetailActivity.class).getStringExtra("text"));
        // A line with an empty title still takes over the id, but the old text stays, as the next
        // asserts show.
        write("tata/dailylines.json", "[{'id':414,'title':'','type':'book'}]");
        f.onRefresh();
        waitFor(() -> f.dailyLine.getId() == 414);
        assertEquals("T412", text(line));
        head(R.id.detailBtn).performClick();
        // The detail button follows the line's type, here book, not the text on screen.
        assertEquals(414, opened(BookDetailActivity.class).getLongExtra("id", 0));
        head(R.id.moreBtn).performClick();
        hosts(DailyIndexFragment.class);
    }

    @Test
    public void coursesAreListedOpenedRemovedAndCleared() throws Exception {
        startHome();
        View history = f.getView().findViewById(R.id.historyLabel), delete = f.getView().findViewById(R.id.deleteHistoryBtn);
        // With no courses, the history label and the clear button are hidden.
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.GONE, delete.getVisibility());
        head(R.id.addCourseBtn).performClick();
        // The add-course button switches the home pager to page 1, and adding a course brings it
        // back to page 0.
        assertEquals(1, home.get().viewPager.getCurrentItem());
        CourseManager.getInstance().addCourse(art(601, "menu"), "601");
        assertEquals(0, home.get().viewPager.getCurrentItem());
        home.pause().resume();
        // The list takes in the new course only on resume: header plus one course.
        assertEquals(2, lv.getCount());
        CourseManager.getInstance().addCourse(art(602, "menu"), "602");
        // Adding a course while the screen is showing does not change the list until the next
        // resume.
        assertEquals(2, lv.getCount());
        home.pause().resume();
        assertEquals(3, lv.getCount());
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, head(R.id.addCourseBtn).getVisibility());
        // The newest course sits at position 1, so position 2 is 601.
        lv.performItemClick(null, 2, 0);
        assertEquals(601, ((TataActicle) opened(NewTataActicleMenuActivity.class).getSerializableExtra("collection")).getId());
        // A long press on position 1 asks to remove course 602, and confirming leaves only 601.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 0);
        ok();
        assertEquals(2, lv.getCount());
        assertEquals(601, ((TataActicle) lv.getItemAtPosition(1)).getId());
        delete.performClick();
        assertEquals("你确定要删除所有课程练习吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ok();
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, lv.getCount());
        assertEquals(View.VISIBLE, head(R.id.addCourseBtn).getVisibility());
        CourseManager.getInstance().addCourse(art(603, "menu"), "603");
        // After the clear, a new course appears only once onRefresh runs.
        assertEquals(1, lv.getCount());
        f.onRefresh();
        assertEquals(2, lv.getCount());
        f.getView().findViewById(R.id.indexRightBtn).performClick();
        assertEquals("听力搜索", opened(PlainActivity.class).getStringExtra("text"));
    }

    @Test
    public void statusBoxOpensGroupedDailyList() {
        startHome();
        head(R.id.statusContainer).performClick();
        hosts(IndexFragment.class);
    }

    @Test
    public void menuScreenListsAddsCourseAndDownloads() throws Exception {
        cache("tata/menu/601.json", READ3);
        MenuLauncher.open(RuntimeEnvironment.getApplication(), art(601, "menu"));
        ActivityController<NewTataActicleMenuActivity> c = Robolectric.buildActivity(
                NewTataActicleMenuActivity.class, opened(NewTataActicleMenuActivity.class)).setup();
        NewTataActicleMenuActivity m = c.get();
        assertEquals("T601", text(m.findViewById(R.id.titleText)));
        assertEquals("T401", m.adapter.getItem(0).getTitle());
        // The three cached read items have nothing to download, so the download button stays
        // hidden.
        assertEquals(View.GONE, m.emptyView.getVisibility());
        assertEquals(View.GONE, m.downloadButton.getVisibility());
        // After the resume, three listen items from the server make the download button appear.
        write("tata/menu/601.json", list(a(201, "listen"), a(202, "listen"), a(203, "listen"), a(404, "read")));
        c.pause().resume();
        run(1000);
        waitFor(() -> m.adapter.getCount() == 4);
        assertEquals(View.VISIBLE, m.downloadButton.getVisibility());
        ListView lv = (ListView) m.findViewById(R.id.xListView);
        lv.performItemClick(null, 1, 0);
        // Position 1 is article 202, whose id is even, so it opens follow-read.
        assertEquals("跟读 listen 202", opened(FollowReadBrowserActivity.class).getStringExtra("text"));

        assertEquals("添加课程", text(m.favorButton));
        m.favorButton.performClick();
        assertEquals("取消课程", text(m.favorButton));
        assertTrue(CourseManager.getInstance().isAdded("601"));
        m.favorButton.performClick();
        assertEquals("添加课程", text(m.favorButton));
        assertFalse(CourseManager.getInstance().isAdded("601"));

        write("media/201.mp3", "one");
        write("media/202.mp3", "two");
        File have = FileDownload.getFile("media/203.mp3");
        have.getParentFile().mkdirs();
        // File 203 already exists locally, and the toast counts only two files, 201 and 202, as
        // queued.
        Files.write(have.toPath(), new byte[]{1});
        m.downloadButton.performClick();
        assertEquals("2个文件已加入我的下载队列", ShadowToast.getTextOfLatestToast());
        run(200);
        waitFor(() -> FileDownload.isExistFile("media/201.mp3") && FileDownload.isExistFile("media/202.mp3"));
        assertEquals("two", new String(Files.readAllBytes(FileDownload.getFile("media/202.mp3").toPath())));
        assertEquals(3, ListenDataMan.getListenDataMan().getDownloadListenSize());
        // With all three files on disk, a second press finds nothing to fetch.
        m.downloadButton.performClick();
        assertEquals("暂无文件可以下载", ShadowToast.getTextOfLatestToast());
    }
}
