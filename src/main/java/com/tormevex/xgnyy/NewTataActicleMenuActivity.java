/*
 * Lists the articles of one menu passed in the launching intent under the key "collection". Cached
 * articles for that menu id appear first, then TataDataMan loads fresh ones through
 * MenuActicleLoadListener. MenuArticleAdapter is wrapped by TataAdAdapter so native ads sit at
 * AdMgr's radio-list positions. A button toggles the menu as a course in CourseManager, and a
 * download action queues audio files for the listen articles.
 */
package com.tormevex.xgnyy;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.base.AdMgr;
import com.tormevex.base.ETActivity;
import com.tormevex.base.UserConfig;
import com.tormevex.base.util.ReflectionUtil;
import com.tormevex.base.util.ToastUtils;
import com.tormevex.base.view.BaseVisualizerView;
import com.tormevex.ebase.basic.TataDataMan;
import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.ebase.data.TataActicle;
import com.tormevex.listen.FileDownload;
import com.tormevex.listen.ListenDataMan;
import com.tormevex.sdk.nativeads.TataAdAdapter;
import com.tormevex.sdk.nativeads.TataNativeAdPositioning;
import com.tormevex.sdk.nativeads.TataNativeAdRenderer;
import com.tormevex.sdk.nativeads.ViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewTataActicleMenuActivity extends ETActivity implements SwipeRefreshLayout.OnRefreshListener {
	String menuId;
	private ListView listView;
	BaseVisualizerView visualizerView;
	MenuArticleAdapter adapter;
	View placeholderView;
	ImageView downloadButton;
	TextView favorButton;
	View emptyView;
	TataActicle menu;
	private String title;
	TextView descText;
	SwipeRefreshLayout refreshLayout;
	
	TataAdAdapter adAdapter;
    private TataNativeAdPositioning.TataClientPositioning positioning;
    
    private boolean firstLoad = true;
	Handler handler = new Handler();
	
	private void loadMenuArticles(){
    	// Cached and network results both go through showArticles, so a swipe refresh shows the
    	// cache again before the request completes.
    	List<TataActicle> cacheActicles = TataDataMan.getDataMan().loadCacheByMenu(menuId);
    	if (cacheActicles != null && cacheActicles.size() >0) {
	        showArticles(cacheActicles);
    	}
		TataDataMan.getDataMan().listTataActicleById(menuId, new MenuActicleLoadListener(this));
	}
	
	public void clearList() {
		adapter.clear();
		adapter.notifyDataSetChanged();
	}

	public void showArticles(List<TataActicle> acticles) {
		// A null or empty result leaves the current rows and the empty view untouched.
		if (acticles == null || acticles.size() < 1) {
			return;
		}
		emptyView.setVisibility(View.GONE);

		adapter.updateActicles(acticles);
	}

	private List<TataActicle> articles = new ArrayList<TataActicle>();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tatamenu_list_activity);

        // The intent must carry this extra; without it menu is null and the getTitle call below
        // throws.
        menu = (TataActicle)getIntent().getSerializableExtra("collection");
        
        emptyView = findViewById(R.id.noListViewBtn);
        descText = (TextView) findViewById(R.id.desc);
        
        listView = (ListView) findViewById(R.id.xListView);
        adapter = new MenuArticleAdapter(this, articles);
        
        positioning = createAdPositioning();
        adAdapter = new TataAdAdapter(this, adapter, positioning);
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.tata_menu_catalog_item_ad)
        	.titleId(R.id.title)
        	.textId(R.id.subtitle)
            .build();
        TataNativeAdRenderer tataNativeAdRenderer = new TataNativeAdRenderer(viewBinder); 
        adAdapter.registerAdRenderer(tataNativeAdRenderer);
        adAdapter.setNativeEventListener(new MenuAdEventListener(this));
        listView.setAdapter(adAdapter);
        
	    title = menu.getTitle();
	    // menuId must be set before the course check below and before onResume calls
	    // loadMenuArticles.
	    menuId = String.valueOf(menu.getId());
		TextView titleText = (TextView)findViewById(R.id.titleText);
	    if (title != null) {
	    	titleText.setText(title);
	    }
		listView.setOnItemClickListener(new MenuItemClickListener(this));
		
		downloadButton = (ImageView) findViewById(R.id.downloadBtn);
		downloadButton.setVisibility(View.GONE);
		downloadButton.setOnClickListener(new DownloadClickListener(this));	
		
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(R.color.main_color, 
				android.R.color.holo_red_light, 
				android.R.color.holo_orange_light,
				android.R.color.holo_red_dark); 
		
		
		favorButton = (TextView) findViewById(R.id.favorBtn);
		favorButton.setOnClickListener(new FavorClickListener(this));
		
		CourseManager mgr = CourseManager.getInstance();
		// The label depends on whether CourseManager already holds this menu id.
		if (mgr.isAdded(menuId)){
			favorButton.setText("取消课程");
		} else {
			favorButton.setText("添加课程");
		}
		// When the favor feature is off in UserConfig, the button is hidden but keeps its
		// listener.
		if (!UserConfig.TATA_MENU_FAVOR_SUPPORT) {
			favorButton.setVisibility(View.GONE);
		}
	}

	private TataNativeAdPositioning.TataClientPositioning createAdPositioning() {
		List<Integer> list = AdMgr.getAdMgr().getRadioListPos();
		
		TataNativeAdPositioning.Builder positioningBuilder = TataNativeAdPositioning.newBuilder();
        if (list.size() > 0) {
        	for (Integer pos : list) {
				positioningBuilder.addFixedPosition(pos);
			}
        }
		return positioningBuilder.build();
	}
	
	/**
	 * Only listen articles are considered. A file already on disk is just recorded in the download
	 * list if it is missing there, then skipped. Otherwise the article is recorded, the button
	 * turns grey and a ListenDownloadTask is posted. index counts the queued files and sets the
	 * delays: three missing files start at 0, 100 and 200 ms, and the toast reports 3.
	 */
	final void toDownload() {
	    Handler handler = new Handler();
		int index = 0;
		for(TataActicle acticle : articles ) {
			
			if (acticle.isListen()) {
			    // The article's target must be a string map for this conversion.
			    ListenActicle listenActicle = ReflectionUtil.fillObjectByReflect(ListenActicle.class, (Map<String, String>)acticle.getTarget());
			    
			    final String url = listenActicle.getMp3path();
			    boolean exist = ListenDataMan.getListenDataMan().containDownloadListen(listenActicle);
			    boolean fileexist = FileDownload.isExistFile(url);
			    if (fileexist) {
			    	if (!exist) {
			    		ListenDataMan.getListenDataMan().saveDownloadListen(listenActicle);
			    	}
			    	continue;
			    }
				ListenDataMan.getListenDataMan().saveDownloadListen(listenActicle);
				downloadButton.setImageResource(R.drawable.play_download_gray);
				// stagger the downloads 100 ms apart
				handler.postDelayed(new ListenDownloadTask(this, listenActicle), index*100);
				index++;
			}
			
		}

		if (index < 1) {
			ToastUtils.show("暂无文件可以下载");
		} else {
			ToastUtils.show(index + "个文件已加入我的下载队列");
		}
	}
	
	void openArticle(final TataActicle acti) {
		// Delegates to the shared static opener with this activity as context, which satisfies its
		// Activity cast and also adds menu items as courses.
		XgnyyIndexFragment.openArticle(acti, this);
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    if (firstLoad) {
	    	firstLoad = false;
	    	loadMenuArticles();
	    	// Ads are requested only on the first resume, and only when at least one ad position
	    	// is configured.
	    	if (AdMgr.getAdMgr().getRadioListPos().size() > 0) {
	    		adAdapter.loadAds("YOUR_AD_UNIT_ID");
	    	}
	    } else {
	    	// Later resumes post a MenuRefreshTask one second later instead of loading directly.
	    	handler.postDelayed(new MenuRefreshTask(this), 1000);
	    }
	}

	@Override
	public void onRefresh() {
		loadMenuArticles();
	}
}
