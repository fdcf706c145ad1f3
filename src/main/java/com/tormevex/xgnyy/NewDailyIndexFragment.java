/*
 * Shows a daily home list. Cached daily menus are rendered first, then TataDataMan is asked for
 * fresh ones through DailyActicleLoadListener, and a swipe gesture repeats that request. Each menu
 * after the first is flattened into a title row plus its articles and handed to
 * ActicleListAdapter. TataAdAdapter wraps that adapter so native ads appear at the fixed positions
 * AdMgr supplies. Row taps and buttons are handled by separate listener classes that receive this
 * fragment, and a tapped article is opened by openArticle according to its kind.
 */
package com.tormevex.xgnyy;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.baike.BaikeDetailActivity;
import com.tormevex.base.AdMgr;
import com.tormevex.base.util.ImageUtils;
import com.tormevex.base.util.ReflectionUtil;
import com.tormevex.market.MarketHelper;
import com.tormevex.ebase.basic.TataDataMan;
import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.ebase.data.TataActicle;
import com.tormevex.ebase.data.TataActicleMenu;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.listen.ListenForwardHelper;
import com.tormevex.listen.ListenerBrowserActivity;
import com.tormevex.read.ReadBrowserActivity;
import com.tormevex.readfollow.FollowReadBrowserActivity;
import com.tormevex.sdk.nativeads.TataAdAdapter;
import com.tormevex.sdk.nativeads.TataNativeAdPositioning;
import com.tormevex.sdk.nativeads.ViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewDailyIndexFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
	private ListView listView;
	ActicleListAdapter adapter;
	View emptyView;
	private String title;
	private Long menuId;
	
	TextView descText;
	SwipeRefreshLayout refreshLayout;
	
	TataAdAdapter adAdapter;
    private TataNativeAdPositioning.TataClientPositioning positioning;
    
    private boolean firstLoad = true;
	Handler handler = new Handler();
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	private View headerLayout;
	private ImageView headerImage;
	private View footerView;
	
	View headerView;
	/**
	 * Inflates the header against listView to get its layout params without attaching it, so
	 * listView must already be assigned; onCreateView then adds it as the list header.
	 */
	public void createHeaderView(){
		headerLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.daily_index_header, listView, false);
		
		ImageView translateInputView = (ImageView) headerLayout.findViewById(R.id.translateinput);
		translateInputView.setOnClickListener(new TranslateInputClickListener(this)); 
		// A failure to decode the drawable is swallowed and leaves the image view without a
		// bitmap; the click listener is already set either way.
		try{
			translateInputView.setImageBitmap(ImageUtils.readBitMap(getActivity(), R.drawable.translateinput));
		}  catch(Exception e){
			
		}
	}
	private void loadData(){
		// Turns the swipe spinner on before the asynchronous request; nothing in this method turns
		// it off again.
		refreshLayout.setRefreshing(true);
		TataDataMan.getDataMan().listNewTodayActicle(new DailyActicleLoadListener(this));
	}
	
	/**
	 * Fewer than two menus shows nothing. Example: menus A, B and C holding 2, 3 and 1 articles
	 * yield B's title row, B's three articles, C's title row and C's article, six rows in all, and
	 * A's articles never appear. Title rows carry id -1 and the menu code as type.
	 */
	void showMenuArticles(List<TataActicleMenu> tmenus){
		if (tmenus != null && tmenus.size() >= 2) {
			List<TataActicle> actis = new ArrayList<TataActicle>();
			for (int i = 0; i < tmenus.size(); i++) {
				TataActicleMenu tmenu = tmenus.get(i);
				TataActicle tacticle = new TataActicle();
				tacticle.setTitle(tmenu.getLabel());
				tacticle.setType(tmenu.getCode());
				tacticle.setId(-1L);
				// the first menu is skipped; every other menu gets a title row followed by its articles
				if (i !=0) {
					actis.add(tacticle);
					actis.addAll(tmenu.getActicles());
				}
			} 
			
			showArticles(actis);
		} else {
			return;
		}
	}
	public void clearList() {
		adapter.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * A list of two rows or fewer is ignored, so the previous rows and the empty view stay as they
	 * are; a single later menu with one article produces exactly two rows and is not shown.
	 */
	private void showArticles(List<TataActicle> acticles) {
		if (acticles == null || acticles.size() <= 2) {
			return;
		}
		emptyView.setVisibility(View.GONE);

		adapter.updateActicles(acticles);
	}

	
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.index, container, false);
        emptyView = view.findViewById(R.id.noListViewBtn);
        descText = (TextView) view.findViewById(R.id.desc);
        
        listView = (ListView) view.findViewById(R.id.xListView);
        adapter = new ActicleListAdapter(getActivity(), new ArrayList<TataActicle>());
        createHeaderView();
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerLayout);
        
        positioning = createAdPositioning();
        // ActicleListAdapter is wrapped rather than set directly; the ad adapter mixes in ad rows
        // drawn by AdRowRenderer from the ad_row layout's title and subtitle views.
        adAdapter = new TataAdAdapter(getActivity(), adapter, positioning);
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.ad_row)
        	.titleId(R.id.title)
        	.textId(R.id.subtitle)
            .build();
        AdRowRenderer tataNativeAdRenderer = new AdRowRenderer(viewBinder); 
        adAdapter.registerAdRenderer(tataNativeAdRenderer);
        adAdapter.setNativeEventListener(new DailyAdEventListener(this));
        listView.setAdapter(adAdapter);
        
        
		listView.setOnItemClickListener(new DailyItemClickListener(this));
		
		final View tataMenuButton = view.findViewById(R.id.indexRightBtn);
		tataMenuButton.setOnClickListener(new DailyMenuClickListener(this));
		
		final View rWordBtn = view.findViewById(R.id.rWordBtn);
		rWordBtn.setOnClickListener(new DailyWordBookClickListener(this));	
		
		view.findViewById(R.id.queryBtn).setOnClickListener(new DailyQueryClickListener(this));
		
		
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, 
				android.R.color.holo_red_light, 
				android.R.color.holo_orange_light,
				android.R.color.holo_red_dark); 
        return view;
    }

	private TataNativeAdPositioning.TataClientPositioning createAdPositioning() {
		// Every position from AdMgr becomes a fixed ad slot; an empty list yields a positioning
		// with no slots.
		List<Integer> list = AdMgr.getAdMgr().getTataIndexPos();
		
		TataNativeAdPositioning.Builder positioningBuilder = TataNativeAdPositioning.newBuilder();
        if (list.size() > 0) {
        	for (Integer pos : list) {
				positioningBuilder.addFixedPosition(pos);
			}
        }
		return positioningBuilder.build();
	}
    
	void openArticle(final TataActicle acti) {

		// Only the first matching kind is opened, checked in the order listen, book, read, baike,
		// menu; an article matching none does nothing.
		if (acti == null) return;
		
	    if (acti.isListen()) {
	    	try{
	    		// The target is read as a string map and copied into a ListenActicle; any
	    		// exception here, including a target that is not a map, falls back to the plain
	    		// listen browser.
	    		ListenActicle listenActicle = ReflectionUtil.fillObjectByReflect(ListenActicle.class, (Map<String, String>)acti.getTarget());
	    		if (listenActicle.followRead()) {
	    			FollowReadBrowserActivity.open(String.valueOf(acti.getId()), "listen", getActivity());
				}  else {
			    	ListenerBrowserActivity.openById(acti.getId(), getActivity());
				}
	    	} catch(Exception e){
		    	ListenerBrowserActivity.openById(acti.getId(), getActivity());
	    	}
	    } else if (acti.isBook()) {
			BookDetailActivity.openBookDetail(acti.getId(), getActivity()); 
		} else if (acti.isRead()) {
		    ReadBrowserActivity.open(acti.getId(), getActivity()); 
		} else if (acti.isBaike()) {
			try{
			BaikeDetailActivity.open(acti.getId(), getActivity());
			} catch(Exception e){
			}
		} else if (acti.isTataMenu()) {
			// A failure while opening a menu is swallowed; unlike XgnyyIndexFragment.openArticle,
			// this branch does not add the menu to CourseManager.
			try{
			String target = (String) acti.getTarget();
			MenuLauncher.open(getActivity(), acti);
			}catch(Exception e){
			}
		}
	}
	public void openSearch(View v) {
		ListenForwardHelper.toListenQuery(getActivity());
	}
	
	public void onWordBookClick(View view) {
		MarketHelper.openMarket(getActivity());
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Runs only on the first resume of this instance: cached menus are shown at once when
	    // present, then a network load starts in every case.
	    if (firstLoad) {
	    	firstLoad = false;
	    	List<TataActicleMenu> menus = TataDataMan.getDataMan().loadNewDailyCache();
	    	if (menus != null && menus.size() >0) {
		        showMenuArticles(menus);
	    	}
	    	loadData();
	    } 
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	}

	@Override
	public void onRefresh() {
		loadData();
	}
    
}
