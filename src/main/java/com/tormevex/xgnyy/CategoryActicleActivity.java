/*
 * Lists the articles of one category, whose title and code arrive as the "category" and "code"
 * extras, and opens a tapped article in the screen matching its type. loadData first shows any
 * cached daily articles for the code, then asks TataDataMan for a new list that returns through
 * DailyActicleCallback. It runs on the first onResume and again on each pull-to-refresh. showList
 * hands non-empty lists to the adapter's addArticles and hides noListViewBtn, while clearList
 * empties the adapter.
 */
package com.tormevex.xgnyy;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.baike.BaikeDetailActivity;
import com.tormevex.base.ETActivity;
import com.tormevex.base.util.ReflectionUtil;
import com.tormevex.base.view.BaseVisualizerView;
import com.tormevex.market.MarketHelper;
import com.tormevex.ebase.basic.TataDataMan;
import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.ebase.data.TataActicle;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.listen.ListenerBrowserActivity;
import com.tormevex.read.ReadBrowserActivity;
import com.tormevex.readfollow.FollowReadBrowserActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class CategoryActicleActivity extends ETActivity implements SwipeRefreshLayout.OnRefreshListener {
    private TextView titleText;
    private ListView listView;
    ActicleListAdapter adapter;
    View noListViewBtn;
    TextView descText;
    String categoryCode;
    private String categoryName;
    Timer refreshTimer;
    View emptyButton;
    BaseVisualizerView visualizerView;
    SwipeRefreshLayout swipeContainer;
    Handler handler = new Handler();

    /**
     * Makes onResume load only the first time, so coming back from an opened article does not
     * reload the list.
     */
    private boolean firstResume = true;

    private void loadData() {
        // The cached list is shown at once, before listDailyActicleByCategory answers.
        List<TataActicle> acticles = TataDataMan.getDataMan().loadDailyCacheByCategory( categoryCode);
        if(acticles != null&&acticles.size()>0){
            showList(acticles);
        }
        TataDataMan.getDataMan().listDailyActicleByCategory(categoryCode, new DailyActicleCallback(this));
    }

    public void clearList() {
        // Empties the adapter and tells the ListView to redraw.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list leaves the adapter and the button unchanged.
     */
    public void showList(List<TataActicle> acticles) {
        if (acticles != null && acticles.size() > 0) {
            noListViewBtn.setVisibility(View.GONE);
            adapter.addArticles(acticles);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categoryacticle);
        noListViewBtn = findViewById(R.id.noListViewBtn);
        descText = (TextView) findViewById(R.id.desc);
        listView = (ListView) findViewById(R.id.xListView);

        // Starts empty; rows arrive only through showList.
        adapter = new ActicleListAdapter(this, new ArrayList<TataActicle>());
        titleText = (TextView) findViewById(R.id.titleText);
        listView.setAdapter(adapter);
        categoryName = getIntent().getStringExtra("category");
        categoryCode = getIntent().getStringExtra("code");
        // Without a "category" extra the title keeps its layout text.
        if(categoryName != null){
            titleText.setText(categoryName);
        }

        listView.setOnItemClickListener(new CategoryActicleItemClickListener(this));

        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(this);
        // These four colors cycle in the pull-to-refresh spinner.
        swipeContainer.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_dark);
    }

    /**
     * Null articles are ignored. The type checks run in order listen, book, read, baike, menu, so
     * the first one that is true decides the screen.
     */
    void openActicle(TataActicle acticle) {
        if (acticle != null) {
            if (acticle.isListen()) {
                try {
                    // The target is read as a Map of fields; if it is not one, or filling fails,
                    // the catch opens the plain listen screen by id.
                    ListenActicle listenActicle = ReflectionUtil.fillObjectByReflect(ListenActicle.class, (Map) acticle.getTarget());
                    if (listenActicle.followRead()) {
                        // Follow-read articles open by their id as a string with the source
                        // "listen".
                        FollowReadBrowserActivity.open(String.valueOf(acticle.getId()), "listen", this);
                    } else {
                        ListenerBrowserActivity.openById(acticle.getId(), this);
                    }
                } catch (Exception e) {
                    ListenerBrowserActivity.openById(acticle.getId(), this);
                }
            } else if (acticle.isBook()) {
                BookDetailActivity.openBookDetail(acticle.getId(), this);
            } else if (acticle.isRead()) {
                ReadBrowserActivity.open(acticle.getId(), CategoryActicleActivity.this);
            } else if (acticle.isBaike()) { //百科
                try {
                    // Any exception opening the baike screen is dropped and nothing opens.
                    BaikeDetailActivity.open(acticle.getId(), this);
                } catch (Exception e) {
                }
            }else if (acticle.isTataMenu()) {
                try {
                    String name = (String) acticle.getTarget();
                } catch (Exception e) {
                }
            }
        }
    }

    public void toSetting(View view) {
        LaunchHelper.openSetting(this);
    }

    public void toMarket(View view) {
        MarketHelper.openMarket(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(firstResume) {
            firstResume = false;
            loadData();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same load, so the cached list is handed to showList again
        // before the new request answers.
        loadData();
    }

}
