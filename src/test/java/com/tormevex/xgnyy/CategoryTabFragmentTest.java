/*
 * Checks that the category screen's ViewPager, its seven tab buttons and its drawn tab strip all
 * agree on the current page, however the page is changed. row reads each tab's dot and label
 * colour into one string. A recording Canvas captures what the strip draws, and touch events drive
 * it like a finger. A second test detaches, reattaches and recreates the screen, then checks that
 * the book list page in the pager still shows.
 */
package com.tormevex.xgnyy;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CategoryTabFragmentTest extends ServerTestCase {
    Activity a;

    View view(String id) {
        // Looks the id up by name so the numbered tabText and tabpoint ids can be built in a loop.
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    // The tab row: "o" a dot shown, "*" a label in the main colour.
    String row() {
        String s = "";
        // Tab ids are numbered 1 to 7.
        for (int i = 1; i <= 7; i++) {
            int color = ((TextView) view("tabText" + i)).getCurrentTextColor();
            s += view("tabpoint" + i).isShown() ? "o" : "-";
            s += color == a.getResources().getColor(R.color.main_color) ? "*" : "";
        }
        return s;
    }

    @Test
    public void pagerTabsAndQuery() throws Exception {
        FragmentHostActivity.open(getApplication(), CategoryTabFragment.class);
        a = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(getApplication()).getNextStartedActivity()).setup().get();
        ViewPager pager = a.findViewById(R.id.categorypager);
        // The screen opens on page 2, the third tab.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("--o*----", row());
        // Clicking tab 5 moves both the dot and the colour to the fifth tab.
        a.findViewById(R.id.tab5).performClick();
        assertEquals("----o*--", row());
        // Paging the pager directly must move the tabs too.
        pager.setCurrentItem(1);
        assertEquals("-o*-----", row());
        StringBuilder drawn = new StringBuilder();
        View strip = a.findViewById(R.id.categorytabs);
        // The recording Canvas keeps every label drawn, plus the left edge of any rectangle
        // painted in colour 0xffbe1029, which is the page indicator.
        strip.draw(new Canvas() {
            public void drawText(String t, float x, float y, Paint p) {
                drawn.append(t);
            }
            public void drawRect(float l, float t, float r, float b, Paint p) {
                if (p.getColor() == 0xffbe1029) drawn.append("[" + (int) l + "]");
            }
        });
        // On page 1 the indicator starts one seventh of the width in: at 100 for a 700-pixel
        // strip.
        assertEquals("[" + strip.getWidth() / 7 + "]听力FM电台图书有趣英文双语", drawn.toString());
        // 5.5 sevenths falls in the middle of the sixth slot, which is page 5.
        float x = strip.getWidth() * 5.5f / 7;
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(5, pager.getCurrentItem());
        assertEquals("-----o*-", row());
        // The right header button opens the listen search.
        a.findViewById(R.id.indexRightBtn).performClick();
        assertEquals("听力搜索", shadowOf(a).getNextStartedActivity().getStringExtra("text"));
    }

    @Test
    public void viewAndScreenMadeAgainShowThePages() {
        FragmentHostActivity.open(getApplication(), CategoryTabFragment.class);
        ActivityController<FragmentHostActivity> c = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(getApplication()).getNextStartedActivity()).setup();
        FragmentManager fm = c.get().getSupportFragmentManager();
        Fragment f = fm.findFragmentById(android.R.id.content);
        // Detaching destroys the fragment's view and attaching makes it again, then recreate
        // rebuilds the whole activity; the book list must show after both.
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        a = c.recreate().get();
        View pager = a.findViewById(R.id.categorypager);
        assertTrue(pager.findViewById(com.tormevex.ebook.R.id.topicList).isShown());
    }
}
