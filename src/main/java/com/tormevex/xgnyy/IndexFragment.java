/*
 * Shows a list of articles led by one featured header item. On the first resume and on each
 * pull-to-refresh, loadArticles shows any cached articles from TataDataMan at once. It then
 * requests the menus, flattens their articles in order and shows those too. showArticles regroups
 * the list by type, moves its first item into the header view and passes the rest to the list
 * adapter. Header, row and button taps go through openArticle or the launch helpers, and the
 * visualizer view toggles listen playback.
 */
package com.tormevex.xgnyy;

import android.annotation.SuppressLint;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.baike.BaikeDetailActivity;
import com.tormevex.base.util.ImageManager;
import com.tormevex.base.view.BaseVisualizerView;
import com.tormevex.ebase.basic.GetTypeActiclesListener;
import com.tormevex.ebase.basic.TataDataMan;
import com.tormevex.ebase.data.TataActicle;
import com.tormevex.ebase.data.TataActicleMenu;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.listen.ListenMgr;
import com.tormevex.listen.ListenerBrowserActivity;
import com.tormevex.market.MarketHelper;
import com.tormevex.read.ReadBrowserActivity;
import com.tormevex.rtranslate.TranslateForwardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class IndexFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    View rootView;
    private Long lastId;
    private String titleText;
    TataActicle headerArticle;

    private View headerView;
    private TextView headerTitle;
    private ImageView headerImage;

    private ListView listView;
    private View titleBar;

    TextView descView;

    SwipeRefreshLayout refreshLayout;

    private View createHeaderView(ViewGroup listView) {
        // Inflated with the list as parent only for layout params. The click opens whatever
        // headerArticle holds at tap time, which showArticles sets.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.index_head, listView, false);

        headerTitle = (TextView) headView.findViewById(R.id.title);
        headerImage = (ImageView) headView.findViewById(R.id.mainimage);
        headView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openArticle(headerArticle);
            }
        });
        return headView;
    }

    private void loadArticles() {
        // The cached list and the network list each go through showArticles, so both feed the
        // adapter. In the callback the spinner stops first, and a null result ends there. Menus
        // with no articles in total show nothing.
        List<TataActicle> dailyCacheActicles = TataDataMan.getDataMan().loadDailyCache();
        if (dailyCacheActicles != null && dailyCacheActicles.size() > 0) {
            showArticles(dailyCacheActicles);
        }
        TataDataMan.getDataMan().listDailyActicle( new GetTypeActiclesListener() {
            @Override
            public void listArticle(List<TataActicleMenu> menus) {
                refreshLayout.setRefreshing(false);
                if (menus == null)
                    return;

                List<TataActicle> acticles = new ArrayList<TataActicle>();
                for (TataActicleMenu ttt : menus) {
                    acticles.addAll(ttt.getActicles());
                }

                if (acticles.size() > 0) {
                    showArticles(acticles);
                }
            }
        });
    }

    public void clearArticles() {
        articleAdapter.clear();
        articleAdapter.notifyDataSetChanged();
    }

    // Regroups the articles after the first one by type, putting a title entry before each group.
    private void groupArticlesByType(List<TataActicle> acticles) {
        List<TataActicle> newOrderActicles = new ArrayList<TataActicle>();
        List<Long> group = new ArrayList<Long>();
        String currentGroup = null;
        // Starts at index 1, since index 0 stays as the header. The first unplaced article opens a
        // group with a title row (its type as title, null type, id 0). Later articles of that
        // type, case-insensitive, join it. When a scan that opened a group reaches the last index,
        // i resets and the scan restarts from index 1. For [h, a1 A, b1 B, a2 A, b2 B] the result
        // is [h, A title, a1, a2, B title, b1, b2].
        for (int i = 1; i < acticles.size(); i++) {
            TataActicle newsArticle = acticles.get(i);
            String type = newsArticle.getType();
            if (group.size() >= acticles.size()) {
                break;
            }
            // Articles are tracked by id, so a second article whose id is already placed is never
            // added.
            if (!group.contains(newsArticle.getId())) {
                if (currentGroup == null) {
                    TataActicle titleRow = new TataActicle();
                    titleRow.setTitle(type);
                    titleRow.setType(null);
                    titleRow.setId(0l);
                    newOrderActicles.add(titleRow);
                    newOrderActicles.add(newsArticle);
                    group.add(newsArticle.getId());
                    currentGroup = newsArticle.getType();
                } else if (currentGroup.equalsIgnoreCase(type)) {
                    newOrderActicles.add(newsArticle);
                    group.add(newsArticle.getId());
                }
            }
            // currentGroup is non-null only after this scan placed something. A full scan that
            // adds nothing therefore ends the loop.
            if (i == (acticles.size() - 1) && currentGroup != null) {
                currentGroup = null;
                i = 0;
            }
        }
        // The list is rewritten in place with its original first item kept first, so callers see
        // the new order in the same object.
        TataActicle header = acticles.get(0);
        acticles.clear();
        acticles.add(header);
        acticles.addAll(newOrderActicles);
    }

    public void showArticles(List<TataActicle> acticles) {
        // Needs more than two articles. After grouping, the first item becomes headerArticle and
        // is shown by showHeader. It is then removed, so only the title rows and grouped articles
        // go to addArticles.
        if (acticles != null && acticles.size() > 2) {
            groupArticlesByType(acticles);
            noListPanel.setVisibility(View.GONE);
            headerArticle = acticles.get(0);
            showHeader(headerArticle);
            acticles.remove(0);
            articleAdapter.addArticles(acticles);
        }
    }

    public void showHeader(TataActicle top) {
        String imgurl = top.getImgUrl();
        // The image is set only for a non-empty URL, so an item without one leaves the previous
        // header image. The title uses the title<typeName> form.
        if (!TextUtils.isEmpty(imgurl)) {
            ImageManager.bindCircleImage(headerImage, imgurl, 20);
        }
        headerTitle.setText(top.getTitle() + "<" + top.getTypeName() + ">");
    }


    IndexArticleAdapter articleAdapter;
    View noListPanel;
    BaseVisualizerView visualizerView;
    private View indexRightButton;
    private View queryButton;

    private Visualizer visualizer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index, container, false);

        noListPanel = view.findViewById(R.id.noListViewBtn);
        descView = (TextView) view.findViewById(R.id.desc);
        listView = (ListView) view.findViewById(R.id.xListView);

        articleAdapter = new IndexArticleAdapter(getActivity(), new ArrayList<TataActicle>());
        this.headerView = createHeaderView(listView);
        this.listView.addHeaderView(headerView);
        this.listView.setAdapter(articleAdapter);
        TextView titleText = (TextView) view.findViewById(R.id.titleText);
        if (this.titleText != null)
            titleText.setText(this.titleText);
        titleBar = view.findViewById(R.id.titleBar);

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int arg2, long arg3) {
                // Only rows whose view tag is a TataActicle open anything; views without one are
                // ignored.
                Object tag = itemView.getTag();
                if (tag instanceof TataActicle) {
                    openArticle((TataActicle) tag);
                }
            }

        });

        indexRightButton = view.findViewById(R.id.indexRightBtn);
        indexRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                TranslateForwardHelper.toTranslateActivity(getActivity());
            }
        });

        queryButton = view.findViewById(R.id.queryBtn);
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchHelper.openMain(getActivity());
            }
        });

        visualizerView = (BaseVisualizerView) view.findViewById(R.id.visualizerView);
        visualizerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ListenMgr.togglePlay();
            }
        });

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_dark);

        return view;
    }

    /**
     * Uses the same type order as DailyIndexFragment: listen, book, read, baike, menu. Menu
     * articles go to MenuLauncher, and any exception there is ignored.
     */
    private void openArticle(TataActicle article) {
        if (article != null) {

            if (article.isListen()) {
                ListenerBrowserActivity.openById(article.getId(), getActivity());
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
                    MenuLauncher.open(getActivity(), article);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume; later loads come from pull-to-refresh.
        if (firstResume) {
            firstResume = false;
            loadArticles();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    private boolean firstResume = true;

    @SuppressLint("NewApi")
    private void startVisualizer() {
        int mediaPlayerID = ListenMgr.mp.getAudioSessionId();
        visualizer = new Visualizer(mediaPlayerID);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizerView.setVisualizer(visualizer);

        visualizer.setEnabled(true);
    }

    Handler handler = new Handler();

    Timer refreshTimer;

    @Override
    public void onRefresh() {
        loadArticles();
    }
}
