/*
 * Shows a book-mall page: a swipeable pager of featured books in the list header, above a list of
 * category rows. The rows come from a cached mall first and otherwise from a network pull. Both
 * paths put the first category's books into the pager's list, turn each later category into a
 * header entry followed by rows of three books, and pass those rows to refreshData for the list
 * adapter. Pull-to-refresh, becoming the visible tab while empty, or toTop starts a new pull.
 * onCreateView must run first, because the loaders use the views and adapters it builds.
 */
package com.tormevex.ebook.etxtbook;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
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

import com.tormevex.base.http.HttpModuleHandleListener;
import com.tormevex.base.util.AndroidUtils;
import com.tormevex.base.util.DensityUtil;
import com.tormevex.base.util.ImageManager;
import com.tormevex.base.view.CirclePageIndicator;
import com.tormevex.ebase.data.Book;
import com.tormevex.ebook.BookTopAdapter;
import com.tormevex.ebook.Books;
import com.tormevex.ebook.BookDetailActivity;
import com.tormevex.ebook.R;
import com.tormevex.ebook.data.BookDataMan;
import com.tormevex.ebook.data.BookMall;
import com.tormevex.ebook.data.BookMallCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TxtBookTopFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private BookTopAdapter<Books> mAdapter;

    /**
     * The list handed to the list adapter. onResume and setUserVisibleHint check its size to
     * decide whether to load.
     */
    private ArrayList<Books> items = new ArrayList<Books>();

    private ListView listView;

    private boolean isLoad = false;

    SwipeRefreshLayout mSwipeLayout;

    private boolean isFirst = true;

    private ViewPager mViewPager;
    private View headerView;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Books of the mall's first category, shown one per pager page.
     */
    List<Book> viewPageDatas = new ArrayList<Book>();
    CirclePageIndicator indicator;

    /**
     * Index of the pager page selected last, set by the indicator's page-change listener.
     */
    int currentPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View localView = inflater.inflate(R.layout.ebook_book_top, container,
                false);

        listView = (ListView) localView.findViewById(R.id.topicList);

        setOverScrollMode();

        mAdapter = new BookTopAdapter<Books>(getActivity(), items);

        // Must run before addHeaderView, since it creates headerView. It inflates with listView as
        // parent, so listView has to be found first.
        initViewPageView();

        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView after an adapter is set.
        listView.addHeaderView(headerView);
        listView.setAdapter(mAdapter);

        mSwipeLayout = (SwipeRefreshLayout) localView.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colors.
        mSwipeLayout.setColorSchemeResources(R.color.main_color,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_dark);

        return localView;
    }

    public void initViewPageView() {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // Passing listView as parent only supplies layout params; the list attaches the header
        // later through addHeaderView.
        headerView = mInflater.inflate(R.layout.etxtbook_top_head_viewpager, listView, false);
        mViewPager = (ViewPager) headerView.findViewById(R.id.viewpager);
        viewPagerAdapter = new ViewPagerAdapter(viewPageDatas);
        mViewPager.setAdapter(viewPagerAdapter);

        indicator = (CirclePageIndicator) headerView.findViewById(R.id.indicator);
        // Binds the dots to the pager so their count and position follow its pages.
        indicator.setViewPager(mViewPager);

        // A 6 dp radius converted to pixels for the current screen density.
        indicator.setRadius(DensityUtil.dip2px(getActivity(), 6));
        indicator.setStrokeColor(Color.WHITE);
        indicator.setStrokeWidth(2);
        indicator.setFillColor(getResources().getColor(R.color.main_color));
        indicator.setPageColor(Color.TRANSPARENT);

        // Registered on the indicator, after setViewPager has linked it to the pager.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // Disable pull-to-refresh while the pager is being dragged
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mSwipeLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mSwipeLayout.setEnabled(false);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the pager still handles the
                // swipe itself.
                return false;
            }
        });
    }

    /**
     * View.setOverScrollMode exists only from API level 9; the annotation silences lint's check
     * for older levels.
     */
    @SuppressLint("NewApi")
    public void setOverScrollMode() {
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty. The cache is tried first, and the inner size check
        // decides whether it filled the list; if not, a network pull follows.
        if (items.size() < 1) {
            loadOldData();
            if (items.size() < 1) {
                onLoad();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // listView is null until onCreateView runs, and this hint can arrive before that, so the
        // check prevents loading without views.
        if (isVisibleToUser && listView != null && items.size() < 1) {
            onLoad();
        }
    }

    @Override
    public void onRefresh() {
        onLoad();
    }

    public void toTop() {
        // Selection 0 is the header row, so this scrolls back to the pager and then reloads.
        if (listView != null) {
            listView.setSelection(0);
            onLoad();
        }
    }

    private void loadOldData() {
        BookMall bookMall = BookDataMan.getBookDataMan().getCacheBookMall();
        if (bookMall != null) {
            List<BookMallCategory> categorys = bookMall.getDatas();
            // An empty cached mall returns early, leaving the current pager and list as they are.
            if (bookMall.getDatas().size() < 1) {
                return;
            }

            viewPageDatas.clear();
            // Refills the same list the pager adapter holds rather than replacing it, so
            // notifyDataSetChanged sees the new books. A category without books adds none.
            if (bookMall.getDatas().get(0).getBookIds() != null) {
                viewPageDatas.addAll(bookMall.getDatas().get(0).getBookIds());
            }
            // The pager adapter is notified first; the indicator is then told to redraw so its dot
            // count matches the new page count.
            viewPagerAdapter.notifyDataSetChanged();
            indicator.refreshDrawableState();
            indicator.requestLayout();
            indicator.notifyDataSetChanged();

            List<Books> allBooks = new ArrayList<Books>();

            // Starts at 1 because category 0 feeds the pager, not the list.
            for (int mNum = 1; mNum < categorys.size(); mNum++) {
                BookMallCategory bookMallCategory = categorys.get(mNum);

                List<Book> cbooks = bookMallCategory.getBookIds();

                // A header entry carrying the category's showType and type with no books. It is
                // added even when the category has no books.
                Books books = new Books();
                books.setShowType(bookMallCategory.getShowType());
                books.setType(bookMallCategory.getType());

                allBooks.add(books);
                if (cbooks == null) {
                    continue;
                }

                // Group the category's books into rows of three
                for (int i = 0; i < cbooks.size(); i = i + 3) {
                    // Example: 7 books give rows of indexes 0-2, 3-5 and 6, so the last row holds
                    // one book.
                    books = new Books();
                    books.getBooks().add(cbooks.get(i));
                    if (i + 1 < cbooks.size()) {
                        books.getBooks().add(cbooks.get(i + 1));
                    }
                    if (i + 2 < cbooks.size()) {
                        books.getBooks().add(cbooks.get(i + 2));
                    }
                    allBooks.add(books);
                }

                // Pad the last row with empty books
                int bn = 3 - books.getBooks().size();
                for (int i = 0; i < bn; i++) {
                    books.getBooks().add(new Book());
                }

            }
            refreshData(allBooks);
        }
    }

    private void onLoad() {
        // Set on every load attempt.
        isLoad = true;

        // Without a connection nothing is requested; only the spinner is stopped.
        if (AndroidUtils.isNetworkConnected(getActivity())) {
            BookDataMan.getBookDataMan().pullBookTxtMall(new HttpModuleHandleListener() {
                @Override
                public void onFail(Object cancel, String error) {
                    // On failure the shown data stays and only the spinner stops.
                    mSwipeLayout.setRefreshing(false);
                }

                @Override
                public void onComplete(Object cancel, Object result) {
                    BookMall bookMall = (BookMall) result;
                    if (bookMall != null && bookMall.getDatas() != null) {
                        // Stores the fresh mall so a later onResume with an empty list can fill
                        // from cache without a request.
                        BookDataMan.getBookDataMan().putCacheBookMall(bookMall);

                        List<BookMallCategory> categorys = bookMall.getDatas();
                        List<Books> allBooks = new ArrayList<Books>();
                        // A mall with no categories stops the spinner and keeps what is already
                        // shown.
                        if (bookMall.getDatas().size() < 1) {
                            mSwipeLayout.setRefreshing(false);
                            return;
                        }
                        viewPageDatas.clear();
                        if (bookMall.getDatas().get(0).getBookIds() != null) {
                            viewPageDatas.addAll(bookMall.getDatas().get(0).getBookIds());
                        }
                        viewPagerAdapter.notifyDataSetChanged();
                        indicator.refreshDrawableState();
                        indicator.requestLayout();
                        indicator.notifyDataSetChanged();

                        // Same split as loadOldData: category 0 fed the pager above, and each
                        // later category gives a header entry plus rows of three, padded at the
                        // end.
                        for (int mNum = 1; mNum < categorys.size(); mNum++) {
                            BookMallCategory bookMallCategory = categorys.get(mNum);
                            List<Book> cbooks = bookMallCategory.getBookIds();

                            Books books = new Books();
                            books.setShowType(bookMallCategory.getShowType());
                            books.setType(bookMallCategory.getType());
                            allBooks.add(books);

                            if (cbooks == null) {
                                continue;
                            }

                            for (int i = 0; i < cbooks.size(); i = i + 3) {
                                books = new Books();
                                books.getBooks().add(cbooks.get(i));
                                if (i + 1 < cbooks.size()) {
                                    books.getBooks().add(cbooks.get(i + 1));
                                }
                                if (i + 2 < cbooks.size()) {
                                    books.getBooks().add(cbooks.get(i + 2));
                                }
                                allBooks.add(books);
                            }

                            int bn = 3 - books.getBooks().size();
                            for (int i = 0; i < bn; i++) {
                                books.getBooks().add(new Book());
                            }

                        }

                        refreshData(allBooks);
                    }
                    // Also reached when the result is null or has no category list, so the spinner
                    // stops in every completion.
                    mSwipeLayout.setRefreshing(false);
                }
            });
        } else {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * Stops the spinner and hands the new rows to the list adapter's addBooks.
     */
    public void refreshData(List<Books> allBooks) {
        mSwipeLayout.setRefreshing(false);
        mAdapter.addBooks(allBooks);
    }

    /**
     * Builds one page per book in the shared viewPageDatas list. Each page shows the title and a
     * cover image and opens the book's detail screen on click.
     */
    class ViewPagerAdapter extends PagerAdapter {

        private List<Book> books;

        public ViewPagerAdapter(List<Book> books) {
            this.books = books;
        }

        /**
         * Caches page views by position. A view found here is reused, so label, title and image
         * are bound again on every call.
         */
        private Map viewCache = new WeakHashMap();

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and re-instantiate every page on
            // notifyDataSetChanged, so refilled data is bound again.
            return PagerAdapter.POSITION_NONE;//不缓存 强制刷新该view
        }

        @Override
        public int getCount() {
            // Follows the size of the shared list, so refilling it and notifying changes the page
            // count.
            return books.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so identity
            // comparison suffices.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Finds the view by position in viewCache, relying on the entry instantiateItem stored
            // there.
            container.removeView((View) viewCache.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = (View) viewCache.get(position);
            // Read on every call, so a reused view shows whatever book now sits at this position.
            final Book book = books.get(position);

            if (view == null) {
                LayoutInflater mInflater = LayoutInflater.from(getActivity());
                // mViewPager is passed only for layout params; the view is added to container
                // below.
                view = mInflater.inflate(R.layout.etxtbook_top_index_head, mViewPager, false);
                viewCache.put(position, view);
            }
            TextView label = (TextView) view.findViewById(R.id.label);
            // Label and title both show the book title. The null checks on title and image let a
            // layout without those views still bind.
            label.setText(book.getTitle());
            TextView title = (TextView) view.findViewById(R.id.title);
            ImageView image = (ImageView) view.findViewById(R.id.mainimage);
            if (title != null) {
                title.setText(book.getTitle());
            }
            if (image != null) {
                // The big image is used only when its URL is longer than 4 characters; otherwise
                // the main image is shown.
                if (book.getBigImgUrl() != null && book.getBigImgUrl().length() > 4) {
                    ImageManager.bindImage(image, book.getBigImgUrl());
                } else {
                    ImageManager.bindImage(image, book.getMainImage());
                }

            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on each bind, so a reused view opens the book
                    // currently at this position.
                    BookDetailActivity.openBookDetail(book.getId(), getActivity());
                }
            });

            // Adds the view to the pager and returns that same view as the key that
            // isViewFromObject compares.
            container.addView(view);
            return view;
        }
    }
}
