/*
 * Shows a feed of articles from TataDataMan as a header pager of featured items, which turns its
 * own pages, above a sectioned list with native ads inserted at positions from AdMgr. On the first
 * resume of each view, and on each pull-to-refresh, loadArticles asks for the menus. showMenus
 * then puts the first menu's articles into the header pager through the shared headerArticles list
 * and flattens the other menus, each behind a title row, into the list adapter. A Timer started in
 * onCreateView and cancelled in onDestroyView posts a page advance to the main thread every six
 * seconds. Taps on header pages or list rows open the matching detail screen through openArticle.
 */
package com.tormevex.xgnyy;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.baike.BaikeDetailActivity;
import com.tormevex.base.AdMgr;
import com.tormevex.base.http.ThreadHelper;
import com.tormevex.base.util.AndroidUtils;
import com.tormevex.base.util.DensityUtil;
import com.tormevex.base.util.ImageManager;
import com.tormevex.base.util.ImageUtils;
import com.tormevex.base.util.ReflectionUtil;
import com.tormevex.base.view.CirclePageIndicator;
import com.tormevex.ebase.basic.GetTypeActiclesListener;
import com.tormevex.ebase.basic.TataDataMan;
import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.ebase.data.TataActicle;
import com.tormevex.ebase.data.TataActicleMenu;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.listen.ListenerBrowserActivity;
import com.tormevex.market.MarketHelper;
import com.tormevex.read.ReadBrowserActivity;
import com.tormevex.readfollow.FollowReadBrowserActivity;
import com.tormevex.rtranslate.TranslateForwardHelper;
import com.tormevex.sdk.nativeads.TataAdAdapter;
import com.tormevex.sdk.nativeads.TataNativeAdPositioning;
import com.tormevex.sdk.nativeads.ViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

public class DailyIndexFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    View rootView;
    private Long pendingId;
    private String titleText;
    private TataActicle currentArticle;

    private View headerContainer;
    private ViewPager headerPager;
    private ImageView headerImage;

    private CirclePageIndicator pageIndicator;

    private ListView listView;
    private View titleBar;

    TextView descView;
    private TextView titleLabel;

    ActicleListAdapter articleAdapter;
    View noListPanel;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer posts advanceHeaderPage every 6 s from its own thread. Cancelling it here stops
        // it driving the pager once the view is gone. A cancelled Timer cannot be reused, so
        // onCreateView builds a new one each time. The new view loads again on its first resume.
        autoScrollTimer.cancel();
        loadPending = true;
    }

    /**
     * Must run after listView is found, because the header is inflated with listView as parent
     * only to get list layout params, without being attached. It also creates headerPagerAdapter
     * over headerArticles, which showMenus later refills.
     */
    public void initHeader() {
        View headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.news_viewpager, listView, false);
        headerPager = ((ViewPager) headerLayout.findViewById(R.id.viewpager));
        headerPagerAdapter = new DailyIndexPagerAdapter(headerArticles);
        headerPager.setAdapter(headerPagerAdapter);
        headerContainer = headerLayout;
        pageIndicator = (CirclePageIndicator) headerLayout.findViewById(R.id.indicator);
        pageIndicator.setViewPager(headerPager);
        pageIndicator.setRadius(DensityUtil.dip2px(getActivity(), 4.0F));
        // The listener is registered on the indicator, not the pager, and its only effect is to
        // record the selected page in currentIndex.
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int index, float arg1, int arg2) {
            }

            public void onPageSelected(int posi) {
                currentIndex = posi;
            }
        });
        ImageView rightImeView = (ImageView) headerLayout.findViewById(R.id.translateinput);
        rightImeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TranslateForwardHelper.toTranslateActivity(getActivity());
            }
        });
        // Any exception while decoding the bitmap is ignored, and the click listener is already
        // set, so the translate button still responds without its image.
        try {
            rightImeView.setImageBitmap(ImageUtils.readBitMap(getActivity(), R.drawable.translateinput));
        } catch (Exception e) {

        }
        // Returning false leaves the touch unconsumed, so the pager still runs its own swipe
        // handling.
        headerPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Ads are requested only when AdMgr lists at least one index position, the same list
     * buildAdPositioning turns into slots. The spinner goes on before the request, and the
     * callback turns it off whatever comes back. A null result changes nothing else, and any
     * exception from showMenus is swallowed.
     */
    private void loadArticles() {
        if(AdMgr.getAdMgr().getTataIndexPos().size()>0){
            adAdapter.loadAds("758c6da2a5f8084b50b9df345b2c0275");
        }
        refreshLayout.setRefreshing(true);
        TataDataMan.getDataMan().listNewTodayActicle( new GetTypeActiclesListener() {
            @Override
            public void listArticle(List<TataActicleMenu> menus) {
                refreshLayout.setRefreshing(false);
                if (menus != null) {
                    try {
                        showMenus(menus);
                    } catch (Exception ex) {
                    }
                }

            }
        });

    }

    /**
     * Needs at least two menus, or nothing changes. Only menus after the first add list rows: a
     * title row with the menu label as title, the menu code as type and id -1, then that menu's
     * articles. Example: menus [M0 with 3 articles, M1 with 2] give 3 header pages and the list
     * [M1 title, a, b]. That list has three rows, so it passes showArticleList's more-than-two
     * check.
     */
    private void showMenus(List<TataActicleMenu> menus) {
        if (menus != null && menus.size() >= 2) {
            headerArticles.clear();
            headerArticles.addAll(menus.get(0).getActicles());
            // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild every
            // page from the refilled list. The indicator is then told to relayout and redraw for
            // the new page count.
            headerPagerAdapter.notifyDataSetChanged();
            pageIndicator.refreshDrawableState();
            pageIndicator.requestLayout();
            pageIndicator.notifyDataSetChanged();

            List<TataActicle> articles = new ArrayList<TataActicle>();
            for (int i = 0; i < menus.size(); i++) {
                TataActicleMenu menu = menus.get(i);
                TataActicle titleRow = new TataActicle();
                titleRow.setTitle(menu.getLabel());
                titleRow.setType(menu.getCode());
                titleRow.setId(-1l);
                if (i != 0) {
                    articles.add(titleRow);
                    articles.addAll(menu.getActicles());

                }

            }
            showArticleList(articles);
        }
    }


    public void clearArticles() {
        articleAdapter.clear();
        articleAdapter.notifyDataSetChanged();
    }

    /**
     * Lists of two rows or fewer are ignored and noListPanel keeps its visibility. Otherwise the
     * panel is hidden and the rows go to articleAdapter.addArticles.
     */
    private void showArticleList(List<TataActicle> acticles) {
        if (acticles != null && acticles.size() > 2) {
            noListPanel.setVisibility(View.GONE);
            articleAdapter.addArticles(acticles);
        }
    }

    /**
     * adAdapter wraps articleAdapter and is the adapter actually set on the ListView.
     */
    DailyIndexPagerAdapter headerPagerAdapter;
    private TataNativeAdPositioning.TataClientPositioning adPositioning;
    TataAdAdapter adAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index, container, false);

        noListPanel = view.findViewById(R.id.noListViewBtn);
        descView = (TextView) view.findViewById(R.id.desc);
        listView = (ListView) view.findViewById(R.id.xListView);

        articleAdapter = new ActicleListAdapter(getActivity(), new ArrayList<TataActicle>());
        initHeader();
        this.listView.addHeaderView(headerContainer);
        adPositioning = buildAdPositioning();
        adAdapter = new TataAdAdapter(getActivity(), articleAdapter,adPositioning);
        AdRowRenderer adRender = new AdRowRenderer(
                new ViewBinder.Builder(R.layout.ad_row)
                        .titleId(R.id.title)
                        .textId(R.id.subtitle).build());
        adAdapter.registerAdRenderer(adRender);
        adAdapter.setNativeEventListener(new IndexNativeAdListener(this));
        this.listView.setAdapter(adAdapter);
        this.listView.setOnItemClickListener(new IndexItemClickListener(this));
        view.findViewById(R.id.indexRightBtn).setOnClickListener(new TranslateClickListener(this));
        view.findViewById(R.id.rWordBtn).setOnClickListener(new WordBookClickListener(this));
        view.findViewById(R.id.queryBtn).setOnClickListener(new ListenClickListener(this));

        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_dark);

        // rotate the header pages every six seconds
        autoScrollTimer = new Timer();
        // Starts with no delay and repeats every 6000 ms. run executes on the Timer thread, so it
        // posts advanceHeaderPage to the main thread, the only one that may touch the pager.
        autoScrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        advanceHeaderPage();
                    }
                });
            }
        },0,6000);

        return view;
    }
    /**
     * Turns each index position from AdMgr into a fixed ad slot. An empty list yields a
     * positioning with no fixed slots.
     */
    private TataNativeAdPositioning.TataClientPositioning buildAdPositioning(){
        List<Integer> posis = AdMgr.getAdMgr().getTataIndexPos();
        TataNativeAdPositioning.Builder builder = TataNativeAdPositioning.newBuilder();
        if(posis.size()>0){
            for(Integer posi:posis){
                builder.addFixedPosition(posi);
            }
        }
        return builder.build();
    }
    Timer autoScrollTimer;
    /**
     * Moves to the next header page and wraps to 0 after the last. Example: with 3 articles and
     * page 2 showing, 2 < 2 fails, so page 0 is selected. With no articles the bound is -1, so it
     * selects 0. Exceptions from the pager are dropped so a timer tick does not stop the app.
     */
    final void advanceHeaderPage(){
        try {
            int currentItem = headerPager.getCurrentItem();
            if (currentItem < headerArticles.size() - 1)
                currentItem++;
            else
                currentItem = 0;
            headerPager.setCurrentItem(currentItem);
        }catch(Exception e){

        }
    }
    int currentIndex;
    /**
     * The same list object is held by headerPagerAdapter, so showMenus' clear/addAll changes the
     * pager's pages once notifyDataSetChanged runs.
     */
    private final List<TataActicle> headerArticles = new ArrayList<TataActicle>();



    /**
     * Dispatches on the first type test that matches, in the order listen, book, read, baike,
     * menu. A null article does nothing.
     */
    void openArticle(TataActicle article) {
        if (article != null) {

            if (article.isListen()) {
                try{
                    // The article target is cast to a map and filled into a ListenActicle by
                    // reflection. Follow-read items open the follow-read browser with the id as a
                    // string and the "listen" tag, and others open the listen browser. If the cast
                    // or fill throws, it falls back to the listen browser by id.
                    ListenActicle listenAct = ReflectionUtil.fillObjectByReflect(ListenActicle.class, (Map) article.getTarget());
                    if(listenAct.followRead()){
                        FollowReadBrowserActivity.open(String.valueOf(article.getId()),"listen",getActivity());
                    }else{
                        ListenerBrowserActivity.openById(article.getId(), getActivity());
                    }
                }catch(Exception e){
                    ListenerBrowserActivity.openById(article.getId(), getActivity());
                }
            } else if (article.isBook()) {
                BookDetailActivity.openBookDetail(article.getId(), getActivity());
            } else if (article.isRead()) {
                ReadBrowserActivity.open(article.getId(), getActivity());
            } else if (article.isBaike()) {
                try {
                    BaikeDetailActivity.open(article.getId(), getActivity());
                } catch (Exception e) {
                }
            } else if (article.isTataMenu()) {
                try {
                    String url = (String) article.getTarget();
                } catch (Exception e) {
                }
            }
        }
    }


    public void onHelpClick(View v) {
        LaunchHelper.openHelp(getActivity());
    }

    public void onShareClick(View v) {
        MarketHelper.share(getActivity());
    }

    /**
     * Only the first onResume of each view loads; later loads come from pull-to-refresh.
     */
    boolean loadPending = true;
    /**
     * Handler() binds to the Looper of the thread that creates the fragment. The header timer and
     * runInBackground post through it, so their work runs on that thread.
     */
    Handler handler = new Handler();

    @Override
    public void onResume() {
        super.onResume();

        // runInBackground and loadArticles start together, so the load does not wait for the
        // network check.
        if(loadPending){
            loadPending = false;
            runInBackground();
            loadArticles();
        }
    }
    /**
     * Checks connectivity on a ThreadHelper thread. While offline it schedules itself again
     * through the handler after 10 * 1000 ms. It stops once a check finds a connection or throws.
     */
    private void runInBackground() {
        ThreadHelper.run(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!AndroidUtils.isNetworkConnected(getActivity())) {
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                runInBackground();
                            }
                        }, 10 * 1000);
                    }
                } catch (Exception ex) {
                }
            }
        }, handler);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    SwipeRefreshLayout refreshLayout;

    /**
     * Called by SwipeRefreshLayout on a pull. It reuses the full load, including the ad request.
     */
    @Override
    public void onRefresh() {
        loadArticles();
    }
    /**
     * Pages read the list given at construction, which is headerArticles, so getCount follows that
     * list's current size.
     */
    class DailyIndexPagerAdapter extends PagerAdapter {
        final DailyIndexFragment fragment = DailyIndexFragment.this;
        /**
         * Page views are cached by position, so instantiating the same position again reuses the
         * earlier view instead of inflating.
         */
        private Map viewCache = new WeakHashMap();
        private List<TataActicle> articles;

        public DailyIndexPagerAdapter(List<TataActicle> acticles) {
            articles = acticles;
        }

        /**
         * Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and recreate
         * all pages, so refilled articles get rebound.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key object, so an identity check
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view cached for the position rather than the object passed in. These are
            // the same view while the cache entry is present.
            container.removeView((View) viewCache.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Label, title, image and click target are bound on every call.
            View v = (View) viewCache.get(position);

            TataActicle tt = articles.get(position);
            if (v == null) {
                // Inflated with headerPager as parent only for layout params; the addView below
                // attaches it.
                v = LayoutInflater.from(getActivity()).inflate(R.layout.index_head, headerPager, false);
                viewCache.put(position, v);
            }
            ((TextView) v.findViewById(R.id.label)).setText(tt.toTypeStr());

            TextView tv = (TextView) v.findViewById(R.id.title);
            ImageView iv = (ImageView) v.findViewById(R.id.mainimage);
            if (tv != null) {
                // Example: title Foo with type name Bar shows as Foo<Bar>.
                CharSequence title = tt.getTitle() + "<" + tt.getTypeName() + ">";
                tv.setText(title);
            }
            if (iv != null) {
                ImageManager.bindImage(iv, tt.getImgUrl());
            }

            v.setOnClickListener(new ArticleClickListener(this, tt));
            container.addView(v);
            return v;

        }



    }
}
