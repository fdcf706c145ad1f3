/*
 * Drives the book-mall screen inside FragmentHostActivity against files served by ServerTestCase,
 * and reads its topic list back as one compact string. The first mall entry has no type and feeds
 * a ViewPager of book pages. Each typed entry becomes a title row followed by rows of three book
 * cells. The tests cover the server load, a refresh, reopening after the server file is gone, and
 * the no-network path.
 */
package com.tormevex.ebook.etxtbook;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.tormevex.ebook.R;
import com.tormevex.xgnyy.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class TxtBookTopFragmentTest extends ServerTestCase {
    FragmentHostActivity a;

    ListView open() {
        FragmentHostActivity.open(getApplication(), TxtBookTopFragment.class);
        // The intent that FragmentHostActivity.open started is taken from Robolectric's record of
        // started activities and used to build the real host activity.
        a = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(getApplication()).getNextStartedActivity()).setup().get();
        return a.findViewById(R.id.topicList);
    }

    // Rows under the header: "|" a title, or three cells ("_" blank).
    String rows(ListView list) {
        String s = "";
        for (int i = 1; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof TextView) s += "|" + ((TextView) row).getText();
            else for (int c = 0; c < 3; c++) {
                ViewGroup cell = (ViewGroup) ((ViewGroup) row).getChildAt(c);
                // Each cell's second child holds the book title, and a hidden cell pads the last
                // row of three: four books C, D, E, F print as CDE then F__.
                s += cell.getVisibility() == View.VISIBLE ? ((TextView) cell.getChildAt(1)).getText() : "_";
            }
        }
        return s;
    }

    @Test
    public void mallFromServerRefreshAndCache() throws Exception {
        write("book/mall.json", "{'datas':[{'bookIds':[{'id':1,'title':'A'},{'id':2,'title':'B'}]},"
                + "{'type':'新书','bookIds':[{'id':3,'title':'C'},{'id':4,'title':'D'},{'id':5,'title':'E'},{'id':6,'title':'F'}]},{'type':'空'}]}");
        ListView list = open();
        // Five rows: the header, the 新书 title, CDE, F__, and the title of 空, which has no books.
        waitFor(() -> list.getCount() == 5);
        assertEquals("|新书CDEF__|空", rows(list));
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getLongExtra("id", 0));

        // An entry with no books leaves the pager empty, and the list shrinks to the header, the X
        // title and one row, Z__.
        write("book/mall.json", "{'datas':[{},{'type':'X','bookIds':[{'id':9,'title':'Z'}]}]}");
        ((TxtBookTopFragment) a.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        waitFor(() -> list.getCount() == 3);
        assertEquals(0, pager.getAdapter().getCount());

        // With the server file gone, a fresh screen still shows the refreshed list, so it comes
        // from a saved copy.
        new File(dataDir, "book/mall.json").delete();
        assertEquals("|XZ__", rows(open()));
    }

    @Test
    public void noNetworkAsksNothing() throws Exception {
        write("book/mall.json", "{'datas':[{'bookIds':[]},{'type':'X'}]}");
        shadowOf(getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ListView list = open();
        Thread.sleep(500);
        idle();
        // With no active network, only the header is there even though the server file exists.
        assertEquals(1, list.getCount());
        TxtBookTopFragment f = (TxtBookTopFragment) a.getSupportFragmentManager().getFragments().get(0);
        // The spinner is turned on first so that the test shows onRefresh without a network
        // switches it off.
        f.mSwipeLayout.setRefreshing(true);
        f.onRefresh();
        assertFalse(f.mSwipeLayout.isRefreshing());
    }
}
