/*
 * Runs the daily screens, the category list and the listen player over JSON from CourseHomeTest's
 * builders, either seeded into the cache or served by the test server. Each test checks both the
 * list order and which screen each row opens. rows flattens an ActicleListAdapter into titles,
 * where a menu label row reads as L plus its code and a grouped type row reads as the type name.
 * served waits on the cache pref to know a server answer has arrived. The last test shows that a
 * category or menu list accepts a short server answer, while a daily list of two rows or fewer
 * keeps the cached one.
 */
package com.tormevex.xgnyy;

import static com.tormevex.xgnyy.CourseHomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tormevex.baike.BaikeDetailActivity;
import com.tormevex.base.PlainActivity;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.listen.ListenMgr;
import com.tormevex.listen.ListenerBrowserActivity;
import com.tormevex.read.ReadBrowserActivity;
import com.tormevex.readfollow.FollowReadBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The daily lists, category list and listen player. */
public class DailyListsTest extends ServerTestCase {

    /**
     * Menu a holds one article and menu b two; the daily page prints this as Lb,T2,T3, leaving the
     * first menu out of its list.
     */
    static final String DAILY = list(menu("a", a(1, "read")), menu("b", a(2, "read"), a(3, "read")));

    static String rows(ActicleListAdapter adapter) {
        String s = "";
        // Every item prints as its title and a comma, label rows included: Lk,T201, and so on.
        for (int i = 0; i < adapter.getCount(); i++) s += adapter.getItem(i).getTitle() + ",";
        return s;
    }

    static void media() {
        // Every source lasts one second, and stopping ListenMgr keeps playback from an earlier
        // test out of this one.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ListenMgr.stop();
    }

    static void click(View root, int id, Class<?> c, String text) {
        root.findViewById(id).performClick();
        assertEquals(text, opened(c).getStringExtra("text"));
    }

    static void market(View v) {
        v.performClick();
        // Some buttons open the market link for the app's package instead of an in-app screen.
        assertEquals("market://details?id=com.tormevex.xgnyy", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** Waits till the screen had the server's answer to path (holding mark). */
    static void served(String path, String mark) throws Exception {
        // A change in the cache pref shows that the answer arrived; the pause and idle then let
        // the main thread run what was posted with it.
        waitFor(() -> SuperDataMan.getPref("cache_" + path, "").contains(mark));
        Thread.sleep(100);
        idle();
    }

    @Test
    public void dailyPageShowsMenusAndOpensByType() throws Exception {
        cache("tata/newtoday.json", DAILY);
        Tabhome home = Robolectric.buildActivity(Tabhome.class).setup().get();
        run(100);
        NewDailyIndexFragment f = (NewDailyIndexFragment) home.pagerAdapter.getItem(1);
        // Waits for the first load to finish; the cached menus are what the list then shows.
        waitFor(() -> !f.refreshLayout.isRefreshing());
        assertEquals("Lb,T2,T3,", rows(f.adapter));
        assertEquals(View.GONE, f.emptyView.getVisibility());
        write("tata/newtoday.json", list(menu("a", a(1, "read")), menu("k", a(201, "listen"), a(202, "listen"), a(301, "book")),
                menu("t", a(401, "read"), a(501, "baike"), a(601, "menu"))));
        f.onRefresh();
        // onRefresh turns the spinner on by itself, and it goes off when the answer lands.
        assertTrue(f.refreshLayout.isRefreshing());
        waitFor(() -> !f.refreshLayout.isRefreshing());
        assertEquals("Lk,T201,T202,T301,Lt,T401,T501,T601,", rows(f.adapter));
        ListView lv = (ListView) f.getView().findViewById(R.id.xListView);
        // Row targets by type: label Lk goes to the category list, T201 (listen, odd id) to the
        // listen player, T202 (even) to follow-read, T301 to book detail, Lt to the category list,
        // T401 to the reader, T501 to baike and T601 to the menu screen.
        Class<?>[] want = {CategoryActicleActivity.class, ListenerBrowserActivity.class, FollowReadBrowserActivity.class,
                BookDetailActivity.class, CategoryActicleActivity.class, ReadBrowserActivity.class,
                BaikeDetailActivity.class, NewTataActicleMenuActivity.class};
        for (int i = 0; i < want.length; i++) {
            lv.performItemClick(null, i + 1, 0);
            Intent in = opened(want[i]);
            // A label row passes its menu code and its label, here t and Lt.
            if (i == 4) assertEquals("t Lt", in.getStringExtra("code") + " " + in.getStringExtra("category"));
        }
        click(f.getView(), R.id.indexRightBtn, PlainActivity.class, "翻译");
        click(f.getView(), R.id.queryBtn, PlainActivity.class, "听力搜索");
        // Row 0 is the list header, which has its own translate box.
        click(row(lv, 0), R.id.translateinput, PlainActivity.class, "翻译");
        market(f.getView().findViewById(R.id.rWordBtn));
    }

    @Test
    public void todayScreenFillsHeaderPagerAndList() throws Exception {
        write("tata/newtoday.json", list(menu("a", a(1, "read"), a(2, "book"), a(3, "baike")),
                menu("k", a(201, "listen"), a(402, "read"))));
        DailyIndexFragment f = (DailyIndexFragment) host(DailyIndexFragment.class);
        // Three list rows: the k label and its two articles, while menu a fills the header pager
        // instead.
        waitFor(() -> f.articleAdapter.getCount() == 3);
        run(100);
        assertEquals("Lk,T201,T402,", rows(f.articleAdapter));
        ListView lv = (ListView) f.getView().findViewById(R.id.xListView);
        ViewPager pager = (ViewPager) row(lv, 0).findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        // A page title carries the type name in angle brackets.
        assertEquals("T1<N>", text(page.findViewById(R.id.title)));
        page.performClick();
        assertEquals("阅读 1", opened(ReadBrowserActivity.class).getStringExtra("text"));
        // Each advance moves one page and wraps from the last page back to 0.
        for (int n : new int[]{1, 2, 0}) {
            f.advanceHeaderPage();
            assertEquals(n, pager.getCurrentItem());
        }
        lv.performItemClick(null, 1, 0);
        assertEquals("k", opened(CategoryActicleActivity.class).getStringExtra("code"));
        lv.performItemClick(null, 2, 0);
        assertEquals(201, opened(ListenerBrowserActivity.class).getLongExtra("id", 0));
        click(f.getView(), R.id.indexRightBtn, PlainActivity.class, "翻译");
        click(f.getView(), R.id.rWordBtn, PlainActivity.class, "单词本");
        click(f.getView(), R.id.queryBtn, PlainActivity.class, "听力搜索");
        click(row(lv, 0), R.id.translateinput, PlainActivity.class, "翻译");

        // the view made again loads again
        f.getFragmentManager().beginTransaction().detach(f).commitNow();
        f.getFragmentManager().beginTransaction().attach(f).commitNow();
        waitFor(() -> f.articleAdapter.getCount() == 3);
    }

    @Test
    public void groupedDailyListGroupsByTypeAndPlays() throws Exception {
        cache("tata/daily.json", list(menu("a", a(1, "read"), a(2, "read"), a(3, "read"))));
        IndexFragment f = (IndexFragment) host(IndexFragment.class);
        ListView lv = (ListView) f.getView().findViewById(R.id.xListView);
        View title = row(lv, 0).findViewById(R.id.title);
        assertEquals("T1<N>", text(title));
        // The first article, 201, fills the header, and the rest are grouped under type rows: read
        // with 401 and 402, listen with 203, menu with 601.
        write("tata/daily.json", list(menu("a", a(201, "listen"), a(401, "read"), a(203, "listen")), menu("b", a(601, "menu"), a(402, "read"))));
        // The spinner is turned on by hand here, so the wait shows that onRefresh clears it when
        // done.
        f.refreshLayout.setRefreshing(true);
        f.onRefresh();
        waitFor(() -> text(title).equals("T201<N>") && !f.refreshLayout.isRefreshing());
        assertEquals("read,T401,T402,listen,T203,menu,T601,", rows(f.articleAdapter));
        // List positions are one past adapter positions because of the header: position 1 is the
        // read type row, which opens nothing.
        lv.performItemClick(row(lv, 1), 1, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Position 7 is T601 and position 5 is T203.
        lv.performItemClick(row(lv, 7), 7, 0);
        opened(NewTataActicleMenuActivity.class);
        lv.performItemClick(row(lv, 5), 5, 0);
        assertEquals(203, opened(ListenerBrowserActivity.class).getLongExtra("id", 0));
        // A click on the header opens its own article, 201, in the listen player.
        row(lv, 0).performClick();
        assertEquals(201, opened(ListenerBrowserActivity.class).getLongExtra("id", 0));
        f.getView().findViewById(R.id.queryBtn).performClick();
        // The query button on this screen returns to Tabhome.
        opened(Tabhome.class);

        media();
        ListenMgr.play(f.getActivity(), SuperDataMan.parseObject("{\"id\":7,\"mp3path\":\"media/7.mp3\"}", ListenActicle.class));
        waitFor(ListenMgr::isPlaying);
        // The visualizer toggles the current playback: the first tap pauses it and the second
        // resumes it.
        f.visualizerView.performClick();
        assertFalse(ListenMgr.isPlaying());
        f.visualizerView.performClick();
        assertTrue(ListenMgr.isPlaying());
    }

    @Test
    public void categoryListShowsCodeListAndOpens() throws Exception {
        cache("tata/category/k.json", READ3);
        // The category list for code k is titled 口语, and its cached rows show before any server
        // answer.
        LaunchHelper.openTypeList(RuntimeEnvironment.getApplication(), "k", "口语");
        CategoryActicleActivity c = Robolectric.buildActivity(CategoryActicleActivity.class, opened(CategoryActicleActivity.class)).setup().get();
        assertEquals("口语", text(c.findViewById(R.id.titleText)));
        assertEquals("T401,T402,T403,", rows(c.adapter));
        write("tata/category/k.json", list(a(201, "listen"), a(202, "listen"), a(301, "book")));
        c.onRefresh();
        waitFor(() -> rows(c.adapter).equals("T201,T202,T301,"));
        ListView lv = (ListView) c.findViewById(R.id.xListView);
        // Position 1 is T202, even, so it opens follow-read; position 2 is the book.
        lv.performItemClick(null, 1, 0);
        opened(FollowReadBrowserActivity.class);
        lv.performItemClick(null, 2, 0);
        opened(BookDetailActivity.class);
        // The title bar's third child opens the market link and its fourth opens the settings.
        ViewGroup bar = (ViewGroup) c.findViewById(R.id.titleText).getParent();
        market(bar.getChildAt(2));
        bar.getChildAt(3).performClick();
        opened(SettingActivity.class);
    }

    @Test
    public void listenPlayerPlaysAndTabhomePanelFollows() throws Exception {
        media();
        write("listen/205.json", "{'id':205,'title':'Lesson X','mp3path':'media/205.mp3','followread':false}");
        Tabhome home = Robolectric.buildActivity(Tabhome.class).setup().get();
        // openById loads listen/205.json from the server and starts playback.
        ListenerBrowserActivity.openById(205, home);
        ListenerBrowserActivity p = Robolectric.buildActivity(ListenerBrowserActivity.class, opened(ListenerBrowserActivity.class)).setup().get();
        waitFor(() -> ListenMgr.isPlaying());
        assertEquals(205, ListenMgr.getCurrent().getId());
        // The title is blanked so that the wait proves the panel is filled again after the player
        // finishes.
        home.playTitle.setText("");
        p.finish();
        waitFor(() -> text(home.playTitle).equals("Lesson X"));
        assertEquals(View.VISIBLE, home.playPanel.getVisibility());
    }

    @Test
    public void shortArticleListsShowButDailyListsOfTwoRowsOrFewerLeaveTheScreen() throws Exception {
        cache("tata/category/k.json", READ3);
        // The cache holds three rows, and the server's two listen items still replace them in the
        // category list.
        write("tata/category/k.json", list(a(201, "listen"), a(202, "listen")));
        CategoryActicleActivity c = Robolectric.buildActivity(CategoryActicleActivity.class, new Intent().putExtra("code", "k")).setup().get();
        served("tata/category/k.json", "T202");
        assertEquals("T201,T202,", rows(c.adapter));

        cache("tata/menu/601.json", READ3);
        // The menu screen likewise takes a one-article answer over the cached three.
        write("tata/menu/601.json", list(a(201, "listen")));
        NewTataActicleMenuActivity m = Robolectric.buildActivity(NewTataActicleMenuActivity.class,
                new Intent().putExtra("collection", art(601, "menu"))).setup().get();
        served("tata/menu/601.json", "T201");
        assertEquals("T201,", rows(m.adapter));

        cache("tata/newtoday.json", DAILY);
        // The server gives menu b a single article, two rows in all, so the cached Lb,T2,T3,
        // stays.
        write("tata/newtoday.json", list(menu("a", a(1, "read")), menu("b", a(4, "read"))));
        NewDailyIndexFragment d = (NewDailyIndexFragment) host(NewDailyIndexFragment.class);
        served("tata/newtoday.json", "T4");
        assertEquals("Lb,T2,T3,", rows(d.adapter));

        cache("tata/daily.json", list(menu("a", a(1, "read"), a(2, "read"), a(3, "read"))));
        // Two articles would give the header T5 plus the read row and T6, only two list rows, so
        // the cached grouping stays.
        write("tata/daily.json", list(menu("a", a(5, "read"), a(6, "read"))));
        IndexFragment x = (IndexFragment) host(IndexFragment.class);
        served("tata/daily.json", "T6");
        assertEquals("read,T2,T3,", rows(x.articleAdapter));
    }
}
