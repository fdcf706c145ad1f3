/*
 * Hosts a seven-page category pager with a PagerSlidingTabStrip and a parallel row of seven custom
 * tab views, each with a label and a dot. initViews builds the TabPagerAdapter on the child
 * fragment manager, links the strip, attaches TabSelectListener1 to TabSelectListener7 to the
 * custom tabs, and starts on page 2. Page changes reported through the strip call selectTab to
 * move the highlight. The fragment registers with EventBus in initViews and unregisters in
 * onDestroyView, so each created view pairs one register with one unregister.
 */
package com.tormevex.xgnyy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.baike.BaikeIndexFragment;
import com.tormevex.base.view.PagerSlidingTabStrip;
import com.tormevex.ebook.etxtbook.TxtBookTopFragment;
import com.tormevex.listen.ListenFmCategoryFragment;
import com.tormevex.listen.NewListenCategoryFragment;
import com.tormevex.read.ReadIndexFragment;
import com.tormevex.read.ReadIndexListFragment;

import de.greenrobot.event.EventBus;

public class CategoryTabFragment extends Fragment {
    ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    TabPagerAdapter pagerAdapter;
    /**
     * Set from pagerAdapter.getItem, which builds a new fragment on each call, so this holds a
     * fresh instance of the selected page's type.
     */
    Fragment currentFragment;
    private View tabView1;
    private View tabView2;
    private View tabView3;
    private View tabView4;
    private View tabView5;
    private View tabView6;
    private View tabView7;

    private TextView tabLabel1;
    private TextView tabLabel2;
    private TextView tabLabel3;
    private TextView tabLabel4;
    private TextView tabLabel5;
    private TextView tabLabel6;
    private TextView tabLabel7;

    private View tabDot1;
    private View tabDot2;
    private View tabDot3;
    private View tabDot4;
    private View tabDot5;
    private View tabDot6;
    private View tabDot7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.categorytab, container, false);
        // The right header button gets a CategoryTabListenQueryClickListener bound to this
        // fragment.
        view.findViewById(R.id.indexRightBtn).setOnClickListener(new CategoryTabListenQueryClickListener(this));

        initViews(view);
        setupTabStrip();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.categorypager);
        // Uses this fragment's child manager, so the pages belong to this fragment and its view.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.categorytabs);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the custom tab row in step when the page changes by swipe or strip tap.
                currentFragment = pagerAdapter.getItem(i);
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);

        // setupTabStrip runs after initViews and sets the indicator height to 3 dp, so this 8 does
        // not last.
        tabStrip.setIndicatorHeight(8);
        //选择项
        tabView1 = view.findViewById(R.id.tab1);
        tabView2 = view.findViewById(R.id.tab2);
        tabView3 = view.findViewById(R.id.tab3);
        tabView4 = view.findViewById(R.id.tab4);
        tabView5 = view.findViewById(R.id.tab5);
        tabView6 = view.findViewById(R.id.tab6);
        tabView7 = view.findViewById(R.id.tab7);

        //项文本颜色
        tabLabel1 = (TextView) view.findViewById(R.id.tabText1);
        tabLabel2 = (TextView) view.findViewById(R.id.tabText2);
        tabLabel3 = (TextView) view.findViewById(R.id.tabText3);
        tabLabel4 = (TextView) view.findViewById(R.id.tabText4);
        tabLabel5 = (TextView) view.findViewById(R.id.tabText5);
        tabLabel6 = (TextView) view.findViewById(R.id.tabText6);
        tabLabel7= (TextView) view.findViewById(R.id.tabText7);

        tabDot1 = view.findViewById(R.id.tabpoint1);
        tabDot2 = view.findViewById(R.id.tabpoint2);
        tabDot3 = view.findViewById(R.id.tabpoint3);
        tabDot4 = view.findViewById(R.id.tabpoint4);
        tabDot5= view.findViewById(R.id.tabpoint5);
        tabDot6= view.findViewById(R.id.tabpoint6);
        tabDot7= view.findViewById(R.id.tabpoint7);

        // Each custom tab view gets its own numbered listener bound to this fragment.
        tabView1.setOnClickListener(new TabSelectListener1(this));
        tabView2.setOnClickListener(new TabSelectListener2(this));
        tabView3.setOnClickListener(new TabSelectListener3(this));
        tabView4.setOnClickListener(new TabSelectListener4(this));
        tabView5.setOnClickListener(new TabSelectListener5(this));
        tabView6.setOnClickListener(new TabSelectListener6(this));
        tabView7.setOnClickListener(new TabSelectListener7(this));

        // Opens on index 2 and highlights the third custom tab to match.
        currentFragment = pagerAdapter.getItem(2);
        viewPager.setCurrentItem(2);
        selectTab(2);
    }
    /**
     * Resets every dot to GONE and every label to grey 0xff808080, then highlights one tab. pos 0
     * to 5 map to tab1 to tab6; 6 and any other value, negative ones included, fall to tab7.
     * Example: 2 shows tabDot3 and colors tabLabel3 with main_color.
     */
    public void selectTab(int pos) {
        tabDot1.setVisibility(View.GONE);
        tabDot2.setVisibility(View.GONE);
        tabDot3.setVisibility(View.GONE);
        tabDot4.setVisibility(View.GONE);
        tabDot5.setVisibility(View.GONE);
        tabDot6.setVisibility(View.GONE);
        tabDot7.setVisibility(View.GONE);

        tabLabel1.setTextColor(0xff808080);
        tabLabel2.setTextColor(0xff808080);
        tabLabel3.setTextColor(0xff808080);
        tabLabel4.setTextColor(0xff808080);
        tabLabel5.setTextColor(0xff808080);
        tabLabel6.setTextColor(0xff808080);
        tabLabel7.setTextColor(0xff808080);

        if (pos == 0) {
            tabDot1.setVisibility(View.VISIBLE);
            tabLabel1.setTextColor(getResources().getColor(R.color.main_color));
        } else if (pos == 1) {
            tabDot2.setVisibility(View.VISIBLE);
            tabLabel2.setTextColor(getResources().getColor(R.color.main_color));
        } else if (pos == 2) {
            tabDot3.setVisibility(View.VISIBLE);
            tabLabel3.setTextColor(getResources().getColor(R.color.main_color));
        } else if (pos == 3) {
            tabDot4.setVisibility(View.VISIBLE);
            tabLabel4.setTextColor(getResources().getColor(R.color.main_color));
        } else if (pos == 4) {
            tabDot5.setVisibility(View.VISIBLE);
            tabLabel5.setTextColor(getResources().getColor(R.color.main_color));
        } else if (pos == 5) {
            tabDot6.setVisibility(View.VISIBLE);
            tabLabel6.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            tabLabel7.setTextColor(getResources().getColor(R.color.main_color));
            tabDot7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives String events while registered and does nothing with them.
     */
    public void onEvent(String params) {

    }

    private void setupTabStrip() {
        // The indicator and the selected text share the color 0xffbe1029.
        tabStrip.setIndicatorColor(0xffbe1029);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        tabStrip.setBackgroundColor(Color.WHITE);
        // 1 dp in pixels, truncated by the cast; at density 2.0 this gives 2 px, at 0.75 it gives
        // 0 px.
        int underLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        tabStrip.setUnderlineHeight(underLineHeight);
        // The same variable is reused for the 3 dp indicator height, which replaces the 8 set in
        // initViews.
        underLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        tabStrip.setIndicatorHeight(underLineHeight);
        tabStrip.setSelectedTextColor(0xffbe1029);
        tabStrip.setTextColor(0xffa0a0a0);

    }

    class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Seven titles; their count is getCount, so getItem and the seven custom tabs line up with
         * indexes 0 to 6.
         */
        private String[] titles = new String[]{"听力","FM", "电台", "图书", "有趣","英文","双语"};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int i) {
            // Indexes 2 and 3 both give a TxtBookTopFragment. Index 6, and any index past it, gives
            // ReadIndexFragment.
            return (i == 0 ? new NewListenCategoryFragment() : (i == 1 ? new ListenFmCategoryFragment() : (i == 2 ? new TxtBookTopFragment() : (i == 3 ? new TxtBookTopFragment() : (i == 4 ? new BaikeIndexFragment("video",1) : (i == 5 ? new ReadIndexListFragment() : new ReadIndexFragment()))))));
        }


        @Override
        public int getCount() {
            return titles.length;

        }


        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to 6 throws ArrayIndexOutOfBoundsException.
            return titles[position];
        }

    }
}
