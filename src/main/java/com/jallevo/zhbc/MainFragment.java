/*
 * Builds the app's home page. It is a swipe-to-refresh screen with an ad banner, grids of new and
 * recommended books, and lists of book reviews, sale books and news, plus toolbar, shortcut and
 * footer buttons that open other screens. onViewCreated wires each view to an adapter over one of
 * the package-visible lists, then loadData sends seven requests tagged with ids 0 to 6, or six
 * when there is no user name. Responses arrive in onResult, which uses the id to pick the list to
 * refill in place and notifies the matching adapter. The separate click listener classes read
 * those same lists by position to open detail screens.
 */
package com.jallevo.zhbc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevo.slideview.SlideView;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.AdBannerAdapter;
import com.jallevo.zhbc.adapter.BookGridAdapter;
import com.jallevo.zhbc.adapter.BookReviewAdapter;
import com.jallevo.zhbc.adapter.NewBookGridAdapter;
import com.jallevo.zhbc.adapter.NewsListAdapter;
import com.jallevo.zhbc.adapter.RankedBookListAdapter;
import com.jallevo.zhbc.api.AdRequests;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.api.NewsApi;
import com.jallevo.zhbc.api.ReportApi;
import com.jallevo.zhbc.app.BaseFragment;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.BarcodeScanner;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.helper.GridMeasureLayoutManager;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.AdListModel;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BookListModel;
import com.jallevo.zhbc.model.BookReviewListModel;
import com.jallevo.zhbc.model.NewBookListModel;
import com.jallevo.zhbc.model.NewsListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also acts as the click handler for every toolbar, section and navigation button and as the
 * refresh callback. The hosting context must implement OnSearchFragmentInteractionListener.
 */
public class MainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach and cleared in onDetach; the search click checks it for null before use.
     */
    private OnSearchFragmentInteractionListener listener;

    private SwipeRefreshLayout refreshLayout;
    private TextView msgCountView;

    /**
     * Package-visible so the item click listeners can look up the tapped entry by position. Each
     * list object is created once and refilled with clear/addAll rather than reassigned, so the
     * object passed to its adapter in onViewCreated stays the one that holds the current data.
     */
    List<NewBookListModel.ListEntity> newBooks = new ArrayList<>();
    List<BookListModel.ListEntity> recommendBooks = new ArrayList<>();
    List<BookReviewListModel.ListEntity> bookReviews = new ArrayList<>();
    List<BookListModel.ListEntity> saleBooks = new ArrayList<>();
    List<AdListModel.ListEntity> ads = new ArrayList<>();
    List<NewsListModel.ListEntity> news = new ArrayList<>();

    private AdBannerAdapter adAdapter;
    private NewBookGridAdapter newBookAdapter;
    private BookGridAdapter recommendBookAdapter;
    private BookReviewAdapter bookReviewAdapter;
    private RankedBookListAdapter saleBookAdapter;
    private NewsListAdapter newsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment handles clicks for every button registered below; onClick dispatches on the
        // view id.
        view.findViewById(R.id.toolbar_search).setOnClickListener(this);
        view.findViewById(R.id.toolbar_main_msg_zone).setOnClickListener(this);
        view.findViewById(R.id.toolbar_main_scan).setOnClickListener(this);

        view.findViewById(R.id.main_new_book_more).setOnClickListener(this);
        view.findViewById(R.id.main_new_recommend_more).setOnClickListener(this);
        view.findViewById(R.id.main_book_review_more).setOnClickListener(this);
        view.findViewById(R.id.main_sale_more).setOnClickListener(this);

        view.findViewById(R.id.navigation_tab_main_1).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_2).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_3).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_4).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_5).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_6).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_7).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_8).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_9).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_10).setOnClickListener(this);

        view.findViewById(R.id.navigation_tab_main_bottom_1).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_bottom_2).setOnClickListener(this);
        view.findViewById(R.id.navigation_tab_main_bottom_3).setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);

        msgCountView = (TextView) view.findViewById(R.id.toolbar_main_msg_count);

        SlideView slideView = (SlideView) view.findViewById(R.id.main_slide);
        // Keeps up to five banner pages on each side of the current one alive, so paging does not
        // rebuild them.
        slideView.getViewPager().setOffscreenPageLimit(5);
        slideView.setHintColor(R.color.colorPrimary);
        // The adapter gets the ads list that case 5 of onResult refills, and the page click
        // listener reads that same list by position.
        adAdapter = new AdBannerAdapter(ads);
        adAdapter.setPageClickListener(new MainAdClickListener(this));
        slideView.setAdapter(adAdapter);

        RecyclerView newBookList = (RecyclerView) view.findViewById(R.id.main_list_new_book);
        // Two-column grid showing at most four new books, because onResult keeps only the first
        // four.
        newBookList.setLayoutManager(new GridMeasureLayoutManager(getContext(), 2));
        newBookAdapter = new NewBookGridAdapter(newBooks, R.drawable.ic_flag_new);
        newBookAdapter.setClickListener(new NewBookClickListener(this));
        newBookList.setAdapter(newBookAdapter);

        RecyclerView newRecommendList = (RecyclerView) view.findViewById(R.id.main_list_new_recommend);
        newRecommendList.setLayoutManager(new GridMeasureLayoutManager(getContext(), 2));
        recommendBookAdapter = new BookGridAdapter(recommendBooks, R.drawable.ic_flag_recommend);
        recommendBookAdapter.setClickListener(new RecommendBookClickListener(this));
        newRecommendList.setAdapter(recommendBookAdapter);

        RecyclerView bookReviewList = (RecyclerView) view.findViewById(R.id.main_list_book_review);
        bookReviewList.setLayoutManager(new LinearMeasureLayoutManager(getContext()));
        // Shows at most three reviews, the cap applied in onResult case 1.
        bookReviewAdapter = new BookReviewAdapter(bookReviews);
        bookReviewAdapter.setClickListener(new BookReviewClickListener(this));
        bookReviewList.setAdapter(bookReviewAdapter);

        RecyclerView saleList = (RecyclerView) view.findViewById(R.id.main_list_sale);
        saleList.setLayoutManager(new LinearMeasureLayoutManager(getContext()));
        // The sale list has no cap; onResult case 2 copies the whole response list.
        saleBookAdapter = new RankedBookListAdapter(saleBooks);
        saleBookAdapter.setItemClickListener(new SaleBookClickListener(this));
        saleList.setAdapter(saleBookAdapter);

        RecyclerView newsList = (RecyclerView) view.findViewById(R.id.main_list_news);
        newsList.setLayoutManager(new LinearMeasureLayoutManager(getContext()));
        // Shows at most four news items, and onResult gives the first one a different item view
        // type.
        newsAdapter = new NewsListAdapter(news);
        newsAdapter.setClickListener(new NewsClickListener(this));
        newsList.setAdapter(newsAdapter);
        newsList.addItemDecoration(new com.b.a.p(getContext()).d(R.dimen.item_vertical_margin).b(R.color.colorDivider).a().c());

        // Data is requested before the connectivity check, so the requests go out even when the
        // dialog below is about to report that there is no network.
        loadData();

        // Without a network, shows a dialog whose OK button only dismisses it and whose other
        // button opens the settings screen.
        if (!CommonUtils.isNetworkAvailable()) {
            SimpleDialog.create(getContext())
                    .setTitle(R.string.label_tip)
                    .setMessage(R.string.text_network_tip)
                    .setNegativeButton(R.string.label_ok, new DismissDialogClickListener(this))
                    .setPositiveButton(R.string.label_go_setting, new SettingDialogClickListener(this))
                    .show();
        }
    }

    /**
     * Sends every home-page request with this fragment as the callback. The first argument is the
     * id that onResult switches on, so the ids here and the cases there must stay in step. It runs
     * both at view creation and on each pull-to-refresh.
     */
    private void loadData() {
        RequestDispatcher.sendRequest(5, AdRequests.homeAdRequest(), this);
        RequestDispatcher.sendRequest(3, NewsApi.getIndexNews(), this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date nowDate = new Date(System.currentTimeMillis());
        // New books of the last 60 days
        Date afterDate = new Date(System.currentTimeMillis() - 60L * 24 * 60 * 60 * 1000);
        // Keeps only the text before the first space, which drops the time of day. The 60-day
        // offset above is computed as a long: 60 × 24 × 60 × 60 × 1000 = 5,184,000,000 ms, which
        // would overflow an int (maximum 2,147,483,647) without the L suffix.
        String nowDateString = sdf.format(nowDate).split(" ")[0];
        String afterDateString = sdf.format(afterDate).split(" ")[0];
        // The query value is the start date and today's date joined by the separator literal,
        // oldest first.
        String newBookDate = afterDateString + "——" + nowDateString;
        RequestDispatcher.sendRequest(0, BookApi.getNewBooks(newBookDate), this);
        RequestDispatcher.sendRequest(4, BookApi.getAdSpaceList(), this);
        RequestDispatcher.sendRequest(1, ReportApi.getReportIndex(), this);
        RequestDispatcher.sendRequest(2, AdRequests.firstAdRequest(), this);
        String userName = UserSession.getUserName();
        // The unread-notice count is requested only when there is a user name, so without one the
        // message badge is not updated.
        if (userName != null && !userName.isEmpty()) {
            RequestDispatcher.sendRequest(6, MemberApi.getUnreadNoticeCount(userName), this);
        }
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 response) {
        if (super.onResult(requestId, response)) {
            return false;
        }

        switch (requestId) {
            case 0: {
                // The cast depends on id 0 having been sent with BookApi.getNewBooks; pairing this
                // id with a different request would throw ClassCastException.
                NewBookListModel model = (NewBookListModel) response;
                List<NewBookListModel.ListEntity> list = model.getList();
                // A null or empty list leaves the previous books on screen.
                if (list != null && !list.isEmpty()) {
                    for (NewBookListModel.ListEntity bookListEntity : list) {
                        // Prefixes the response's path to each cover value, changing the entries
                        // before the sublist is copied.
                        bookListEntity.setBookCover(model.getPath() + bookListEntity.getBookCover());
                    }
                    newBooks.clear();
                    // Keeps at most four: a list of 10 gives subList(0, 4), and a list of 2 gives
                    // subList(0, 2).
                    newBooks.addAll(list.subList(0, Math.min(list.size(), 4)));
                    newBookAdapter.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
                return true;
            }
            case 1: {
                BookReviewListModel model = (BookReviewListModel) response;
                List<BookReviewListModel.ListEntity> list = model.getList();
                if (list != null && !list.isEmpty()) {
                    for (BookReviewListModel.ListEntity bookReviewListEntity : list) {
                        // Applies the same path prefixing as case 0, here to author images.
                        bookReviewListEntity.setAuthorimg(model.getPath() + bookReviewListEntity.getAuthorimg());
                    }
                    bookReviews.clear();
                    // Caps the reviews at three.
                    bookReviews.addAll(list.subList(0, Math.min(list.size(), 3)));
                    bookReviewAdapter.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
                return true;
            }
            case 2: {
                // Response to AdRequests.firstAdRequest, read as a book list and shown without a
                // cap in the sale section.
                BookListModel model = (BookListModel) response;
                List<BookListModel.ListEntity> list = model.getList();
                if (list != null && !list.isEmpty()) {
                    saleBooks.clear();
                    saleBooks.addAll(list);
                    saleBookAdapter.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
                return true;
            }
            case 3: {
                NewsListModel model = (NewsListModel) response;
                List<NewsListModel.ListEntity> list = model.getList();
                if (list != null && !list.isEmpty()) {
                    news.clear();
                    news.addAll(list.subList(0, Math.min(list.size(), 4)));
                    // Every kept item gets view type 1, then the first is switched to 2, so the
                    // list shows one type-2 item on top followed by up to three of type 1.
                    for (NewsListModel.ListEntity listEntity : news) {
                        listEntity.setItemViewType(1);
                    }
                    // Index 0 exists because the non-empty check guarantees that at least one item
                    // was copied.
                    news.get(0).setItemViewType(2);
                    newsAdapter.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
                return true;
            }
            case 4: {
                // Response to BookApi.getAdSpaceList; it fills the recommended grid, capped at
                // four.
                BookListModel model = (BookListModel) response;
                List<BookListModel.ListEntity> list = model.getList();
                if (list != null && !list.isEmpty()) {
                    recommendBooks.clear();
                    recommendBooks.addAll(list.subList(0, Math.min(list.size(), 4)));
                    recommendBookAdapter.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
                return true;
            }
            case 5: {
                AdListModel model = (AdListModel) response;
                List<AdListModel.ListEntity> list = model.getList();
                if (list != null && !list.isEmpty()) {
                    for (AdListModel.ListEntity listEntity : list) {
                        // Network availability is checked for each entry when the response
                        // arrives; without a network, each picture is blanked instead of being
                        // given the path prefix.
                        if (CommonUtils.isNetworkAvailable()) {
                            listEntity.setPicture(model.getPath() + listEntity.getPicture());
                        } else {
                            listEntity.setPicture("");
                        }
                        LSCLog.logDebug("listEntity.getPicture()=" + listEntity.getPicture());
                    }
                    ads.clear();
                    ads.addAll(list);
                    adAdapter.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
                return true;
            }
            case 6: {
                // The unread count arrives as a string. Null, empty or "0" hides the badge, and
                // any other text, such as "12", is shown as it is.
                BaseModel model = (BaseModel) response;
                String msgCount = model.getRData();
                if (msgCount == null || msgCount.isEmpty() || msgCount.equals("0")) {
                    msgCountView.setVisibility(View.GONE);
                } else {
                    msgCountView.setVisibility(View.VISIBLE);
                    msgCountView.setText(msgCount);
                }
                refreshLayout.setRefreshing(false);
                return true;
            }
            default:
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSearchFragmentInteractionListener) {
            listener = (OnSearchFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnSearchFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Drops the host reference after detaching; the search click checks for null.
        super.onDetach();
        listener = null;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_search: //搜索
                if (listener != null) {
                    // The host activity handles search, and this fragment passes it the fixed type
                    // 2.
                    listener.onSearchRequested(2);
                }
                break;
            case R.id.toolbar_main_msg_zone: //消息区
                // An empty user name counts as signed out and leads to the login screen first.
                if (UserSession.getUserName().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MsgListActivity.class));
                }
                break;
            case R.id.toolbar_main_scan: {
                BarcodeScanner.startScan(getActivity());
                break;
            }
            case R.id.main_new_book_more: {
                startActivity(new Intent(getContext(), NewBookListActivity.class));
                break;
            }
            case R.id.main_new_recommend_more: {
                Intent intent = new Intent(getContext(), RecommendListActivity.class);
                // RecommendListActivity serves both "more" buttons, which are told apart by the
                // "type" extra: "recommendNew" here and "sale" below.
                intent.putExtra("type", "recommendNew");
                startActivity(intent);
                break;
            }
            case R.id.main_book_review_more: {
                startActivity(new Intent(getContext(), BookReviewListActivity.class));
                break;
            }
            case R.id.main_sale_more: {
                startActivity(new Intent(getContext(), RecommendListActivity.class).putExtra("type", "sale"));
                break;
            }
            case R.id.navigation_tab_main_1: {
                startActivity(new Intent(getContext(), NewsTabListActivity.class));
                break;
            }
            case R.id.navigation_tab_main_2: {
                startActivity(new Intent(getContext(), RecommendPointListActivity.class));
                break;
            }
            case R.id.navigation_tab_main_3: {
                startActivity(new Intent(getContext(), VideoListActivity.class).putExtra("schannelid", ""));
                break;
            }

            case R.id.navigation_tab_main_4: {
                startActivity(new Intent(getContext(), OldBookActivity.class));
                break;
            }
            case R.id.navigation_tab_main_5: {
                startActivity(new Intent(getContext(), GameListActivity.class));
                break;
            }
            case R.id.navigation_tab_main_6: {
                startActivity(new Intent(getContext(), OpendayActivity.class).putExtra("type", "openday"));
                break;
            }
            case R.id.navigation_tab_main_7: {
                startActivity(new Intent(getContext(), BoActivity.class).putExtra("type", "bo"));
                break;
            }
            case R.id.navigation_tab_main_8: {
                startActivity(new Intent(getContext(), HongActivity.class).putExtra("type", "hong"));
                break;
            }
            case R.id.navigation_tab_main_9: {
                startActivity(new Intent(getContext(), SongActivity.class).putExtra("type", "song"));
                break;
            }
            case R.id.navigation_tab_main_10: {
                startActivity(new Intent(getContext(), HonorActivity.class));
                break;
            }
            case R.id.navigation_tab_main_bottom_1: {
                // WebActivity serves both footer links, which are told apart by the "type" extra.
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "copyright"));
                break;
            }
            case R.id.navigation_tab_main_bottom_2: {
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "connectUs"));
                break;
            }
            case R.id.navigation_tab_main_bottom_3: {
                startActivity(new Intent(getContext(), MapActivity.class));
                break;
            }
        }
    }
}
