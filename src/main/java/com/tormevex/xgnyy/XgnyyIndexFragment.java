/*
 * Home screen that shows a daily line in the list header and the user's courses from CourseManager
 * as list rows. loadData fills both: the first cached daily line is shown at once while
 * TataDataMan fetches fresh lines through XgnyyIndexArticleLoadListener, and the course list is
 * read synchronously. It runs on the first resume, whenever CourseState.changed is set, on
 * pull-to-refresh, and when the fragment becomes visible after its view exists. The static
 * openArticle is also used by NewTataActicleMenuActivity to open any article kind.
 */
package com.tormevex.xgnyy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevex.baike.BaikeDetailActivity;
import com.tormevex.base.util.FontUtils;
import com.tormevex.base.util.ReflectionUtil;
import com.tormevex.ebase.basic.TataDataMan;
import com.tormevex.ebase.data.ListenActicle;
import com.tormevex.ebase.data.TataActicle;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.listen.ListenerBrowserActivity;
import com.tormevex.read.ReadBrowserActivity;
import com.tormevex.readfollow.FollowReadBrowserActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class XgnyyIndexFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

	public interface IndexCallback {
		public void onChanged();
	}
	/**
	 * Held statically, so one callback is shared by all instances and outlives their views.
	 */
	static IndexCallback callback;
	public static void setCallback(IndexCallback callback) {
		XgnyyIndexFragment.callback = callback;
	}
	
	private ListView listView;
	IndexAdapter adapter;
	View placeholderView;
	private Long historyId;
	private String title;
	private View headerView;
	private View addCourseButton;
	private TextView descText;
	private TextView dailyLineText;
	private TextView detailButton;
	private TextView moreButton;
	private View historyLabel;
	private View deleteHistoryButton;
	
	TataActicle dailyLine;
	
	 private boolean firstLoad = true;
	
	Timer timer;
	
	Handler handler = new Handler();
	
	private View createHeaderView(ViewGroup parent){
		// Inflated against the ListView for its layout params but not attached; onCreateView adds
		// it as the header before setting the adapter.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.xgnyy_index_head, parent, false);
		dailyLineText = (TextView)view.findViewById(R.id.dailyLineText);
		detailButton = (TextView) view.findViewById(R.id.detailBtn);
		moreButton = (TextView) view.findViewById(R.id.moreBtn);
		FontUtils.populateRobotoLight(dailyLineText);
		
		detailButton.setOnClickListener(new DailyLineDetailClickListener(this));
		moreButton.setOnClickListener(new DailyLineMoreClickListener(this));
		
		addCourseButton = view.findViewById(R.id.addCourseBtn);
		addCourseButton.setOnClickListener(new AddCourseClickListener(this)); 
		
		View statusContainer = view.findViewById(R.id.statusContainer);
		statusContainer.setOnClickListener(new StatusContainerClickListener(this)); 
		return view;
	}
	
	/**
	 * fragment 可见或隐藏时调用
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// headerView is null until onCreateView runs, so this check keeps loadData from touching
		// views that do not exist yet.
		if (isVisibleToUser && headerView != null)
			loadData();
	}
	
	final void loadData(){
		loadDailyLines();
		// listCourses must return a list, not null, because its size is read below.
		List<TataActicle> acticles = CourseManager.getInstance().listCourses();
		showArticles(acticles);
        // Courses load synchronously, so the spinner can stop right away even though the daily
        // line request may still be pending.
        refreshLayout.setRefreshing(false);
        
        // The add-course button shows only when there are no courses.
        if (acticles.size() <1){
        	addCourseButton.setVisibility(View.VISIBLE);
        } else {
        	addCourseButton.setVisibility(View.GONE);
        }
	}
	
	
	public void showArticles(List<TataActicle> acticles) {
		if (acticles == null || acticles.size() < 1) {
			deleteHistoryButton.setVisibility(View.GONE);
			historyLabel.setVisibility(View.GONE);
		} else {
			deleteHistoryButton.setVisibility(View.VISIBLE);
			historyLabel.setVisibility(View.VISIBLE);
		}
		
		// Even an empty list is passed on, so the adapter is updated every time this runs.
		adapter.updateActicles(acticles);
	}
	
	private SwipeRefreshLayout refreshLayout;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xgnyy_index, container, false);

		descText = (TextView) view.findViewById(R.id.desc);
		listView = (ListView) view.findViewById(R.id.xListView);
		adapter = new IndexAdapter(getActivity(), new ArrayList<TataActicle>());
		
		headerView = createHeaderView(listView);
		listView.addHeaderView(headerView);
		
		listView.setAdapter(adapter);
		TextView titleText = (TextView)view.findViewById(R.id.titleText);
		if (title != null) {
			titleText.setText(title);
		}
		listView.setOnItemClickListener(new CourseItemClickListener(this));
		listView.setOnItemLongClickListener(new CourseItemLongClickListener(this));
		
		historyLabel = view.findViewById(R.id.historyLabel);
		deleteHistoryButton = view.findViewById(R.id.deleteHistoryBtn);
		deleteHistoryButton.setOnClickListener(new XgnyyIndexDeleteClickListener(this));
		
		final View queryButton = view.findViewById(R.id.indexRightBtn);
		queryButton.setOnClickListener(new XgnyyIndexListenQueryClickListener(this));
		
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(R.color.main_color, 
				android.R.color.holo_red_light, 
				android.R.color.holo_orange_light,
				android.R.color.holo_red_dark); 
        return view;
    }

	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart("indexfragment"); //统计页面
	    // The static flag is cleared only after the reload, so each change triggers one reload
	    // here.
	    if (firstLoad || CourseState.changed) {
	    	firstLoad = false;
	    	loadData();
	    	CourseState.changed = false;
	    } 
	}
	
	private void loadDailyLines() {
		List<TataActicle> oldDailyLines = TataDataMan.getDataMan().getDailyLines();
		// Only the first cached line is shown; the network request runs whether or not a cache
		// exists.
		if (oldDailyLines != null && oldDailyLines.size() > 0) {
			showDailyLine(oldDailyLines.get(0));
		}
		
		TataDataMan.getDataMan().listDailyLines(new XgnyyIndexArticleLoadListener(this));
	}

	/**
	 * Static so any Context can use it, but the listen branch casts it to Activity, so callers
	 * must pass one there. A menu item is added as a course before it is opened.
	 */
	public static void openArticle(TataActicle acti, Context context) {
		if (acti == null) 
			return;
	    if (acti.isListen()) {
	    	try{
	    		// Any exception, including a target that is not a string map, falls back to the
	    		// plain listen browser.
	    		ListenActicle listenActicle = ReflectionUtil.fillObjectByReflect(ListenActicle.class, (Map<String, String>)acti.getTarget());
	    		if (listenActicle.followRead()) {
	    			FollowReadBrowserActivity.open(String.valueOf(acti.getId()), "listen", context);
				}  else {
			    	ListenerBrowserActivity.openById(acti.getId(), (Activity)context);
				}
	    	} catch(Exception e){
		    	ListenerBrowserActivity.openById(acti.getId(), (Activity)context);
	    	}
	    } else if (acti.isBook()) {
			BookDetailActivity.openBookDetail(acti.getId(), context); 
		} else if (acti.isRead()) {
		    ReadBrowserActivity.open(acti.getId(), context); 
		} else if (acti.isBaike()) {
			try{
			BaikeDetailActivity.open(acti.getId(), context);
			} catch(Exception e){
				
			}
		} else if (acti.isTataMenu()) {
			try{
			// A non-null target that is not a String throws here and is caught, so the menu is
			// neither added as a course nor opened.
			String target = (String) acti.getTarget();
			CourseManager.getInstance().addCourse(acti, target);
			MenuLauncher.open(context, acti);
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	void showDailyLine(TataActicle acticle) {
		// The article is stored even when its title is empty; the label then keeps its previous
		// text.
		dailyLine = acticle;
		if (!TextUtils.isEmpty(acticle.getTitle())){
			dailyLineText.setText(acticle.getTitle());
		}
	}

	@Override
	public void onPause() {
	    super.onPause();
	    // Ends the Umeng page record started in onResume under the same name.
	    MobclickAgent.onPageEnd("indexfragment");
	}

	@Override
	public void onRefresh() {
		loadData();
	}
}
