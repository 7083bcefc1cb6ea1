/*
 * Shows a paged, refreshable book list that switches between a one-column list and a two-column
 * grid, driven by one shared BookListQueryModel. The sort labels, the category screen, the filter
 * screen and the done button each change that query and then call refresh(), which asks
 * buildRequest for a page and passes the response through parseResponse. Arguments from
 * newInstance set search mode in onCreate. onViewReady then either replays the search by tapping
 * the done button or empties the box and loads. Search mode also hides the filter bar until a page
 * parses and makes isAutoLoad report false.
 */
package com.jallevo.zhbc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.BookListOrGridAdapter;
import com.jallevo.zhbc.adapter.BookSearchSuggestAdapter;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListFragment;
import com.jallevo.zhbc.helper.BarcodeScanner;
import com.jallevo.zhbc.model.BookListModel;
import com.jallevo.zhbc.model.BookListQueryModel;

import java.util.ArrayList;
import java.util.List;

public class BookListFragment extends RefreshListFragment<BookListModel.ListEntity>
    implements OnItemClickListener {
  private ImageView switchView;
  private TextView newPublicView, mostPopularView;

  private View filterZone;

  /**
   * Holds the suggestion dropdown data. searchAdapter is built from this list, and onResult
   * refills it in place and then notifies the adapter.
   */
  private List<BookListModel.ListEntity> books = new ArrayList<>();
  private BookSearchSuggestAdapter searchAdapter;

  /**
   * Read from the arguments in onCreate. It decides whether the filter bar starts hidden, whether
   * onViewReady replays a search, and what isAutoLoad returns.
   */
  boolean isSearch = false;
  private String searchText;
  /**
   * Sort order, category, filter fields and search conditions build up here across clicks and
   * screen results, and buildRequest sends the whole object for every page.
   */
  BookListQueryModel query = new BookListQueryModel();
  // 0 = list, 1 = grid
  private int viewMode = 0;

  /**
   * Both values go into the argument bundle so they survive re-creation. onCreate reads searchText
   * back only when isSearch is true.
   */
  public static BookListFragment newInstance(boolean isSearch, String searchText) {
    LSCLog.logDebug("newInstance:isSearch=" + isSearch);
    LSCLog.logDebug("newInstance:searchText=" + searchText);
    BookListFragment fragment = new BookListFragment();
    Bundle args = new Bundle();
    args.putBoolean("isSearch", isSearch);
    args.putString("searchText", searchText);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected List<BookListModel.ListEntity> parseResponse(BaseModel2 result) {
    // Expects a BookListModel; any other model type throws ClassCastException here.
    BookListModel model = (BookListModel) result;
    List<BookListModel.ListEntity> list = model.getList();
    if (list != null && !list.isEmpty()) {
      for (BookListModel.ListEntity book : list) {
        // Cover paths come back relative and get the model's path as a prefix, e.g. path "img/"
        // and cover "a.jpg" become "img/a.jpg". The entities are changed in place, so parsing the
        // same model twice would prefix the path twice.
        book.setBookCover(model.getPath() + book.getBookCover());
      }
    }
    // Shown after any parse, even when the list is null or empty, which undoes the hiding done in
    // search mode.
    filterZone.setVisibility(View.VISIBLE);
    return list;
  }

  @Override public void onItemClick(int position) {
    Intent intent = new Intent(getContext(), BookInfoActivity.class);
    // Indexes the fragment's paged items, not the suggestion list books.
    intent.putExtra("id", getItems().get(position).getBookId());
    startActivity(intent);
  }

  @Override public void onViewReady(View root, Bundle savedInstanceState) {
    newPublicView = (TextView) root.findViewById(R.id.book_new_public);
    newPublicView.setOnClickListener(this);
    mostPopularView = (TextView) root.findViewById(R.id.book_most_popular);
    mostPopularView.setOnClickListener(this);
    root.findViewById(R.id.book_select_category).setOnClickListener(this);
    root.findViewById(R.id.book_filter_book).setOnClickListener(this);
    View done = root.findViewById(R.id.toolbar_search_done);
    done.setOnClickListener(this);
    root.findViewById(R.id.toolbar_search_scan).setOnClickListener(this);

    filterZone = root.findViewById(R.id.book_filter_zone);
    if (isSearch) {
      filterZone.setVisibility(View.GONE);
    }

    switchView = (ImageView) root.findViewById(R.id.book_switch);
    switchView.setOnClickListener(this);

    AutoCompleteTextView searchView =
        (AutoCompleteTextView) root.findViewById(R.id.toolbar_search_input);
    // The watcher and the dropdown item listener both get this fragment, and the dropdown reads
    // from books, which onResult refills.
    searchView.addTextChangedListener(new BookListSearchWatcher(this));
    searchAdapter = new BookSearchSuggestAdapter(books);
    searchView.setAdapter(searchAdapter);
    searchView.setOnItemClickListener(new BookListSearchItemListener(this));

    LSCLog.logDebug("onViewCreated:isSearch=" + isSearch);
    LSCLog.logDebug("onViewCreated:searchText=" + searchText);
    if (isSearch) {
      // The text is set first so the simulated done tap goes through the same onClick path as a
      // real one: clear the search type, reset the sort colours, refresh.
      searchView.setText(searchText);
      done.callOnClick();
    } else {
      // Outside search mode the box starts empty and the list loads with the current query.
      searchView.setText(null);
      refresh();
    }
  }

  /**
   * A failed result still counts as handled. Request 1 is the suggestion search from
   * BookListSearchWatcher; it replaces the dropdown wholesale, and a null or empty list clears it.
   * Other ids return false.
   */
  @Override public boolean onResult(int requestId, BaseModel2 result) {
    // A true from the base handler leads to the error view, and the method still returns true.
    if (super.onResult(requestId, result)) {
      showError();
    } else {
      switch (requestId) {
        case 1:
          BookListModel bookListModel = (BookListModel) result;
          books.clear();
          List<BookListModel.ListEntity> list = bookListModel.getList();
          if (list != null && !list.isEmpty()) {
            books.addAll(list);
          }
          searchAdapter.notifyDataSetChanged();
          break;
        default:
          return false;
      }
    }
    return true;
  }

  @Override protected Request buildRequest(final int page) {
    String keywords = query.getConds();
    // Runs for every page that is built, so loading page 2 of the same search calls
    // addSearchHistory again with the same text.
    if (keywords != null && !keywords.isEmpty()) {
      AppCache.addSearchHistory(keywords);
    }
    return BookApi.getBookListByQuery(page, query);
  }

  @Override protected BaseListAdapter createAdapter() {
    // viewMode is read only when the adapter is created, so a mode switch takes effect only once a
    // new adapter is made.
    BookListOrGridAdapter adapter = new BookListOrGridAdapter(getItems(), viewMode);
    adapter.setItemClickListener(this);
    return adapter;
  }

  @Override protected RecyclerView.LayoutManager createLayoutManager() {
    // Grid mode uses two columns per row; list mode uses the base class layout manager.
    if (viewMode == 1) {
      return new GridLayoutManager(getContext(), 2);
    } else {
      return super.createLayoutManager();
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_book;
  }

  @Override protected boolean isAutoLoad() {
    LSCLog.logDebug("isSearch=" + isSearch);
    // False in search mode, where onViewReady starts the first load itself through the done
    // button.
    return !isSearch;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Request 0 comes from CategoryActivity, and its "id" extra becomes the category filter. A
      // result other than RESULT_OK leaves the query as it was.
      case 0:
        if (resultCode == Activity.RESULT_OK) {
          String id = data.getStringExtra("id");
          query.setCategoryId(id);
          refresh();
        }
        break;
      // Request 1 comes from FilterActivity. Every filter field is overwritten, so an extra
      // missing from the result sets its string field to null or its flag to false.
      case 1:
        if (resultCode == Activity.RESULT_OK) {
          boolean isFocus = data.getBooleanExtra("recommend", false);
          boolean copyrightIn = data.getBooleanExtra("copyrightIn", false);
          boolean copyrightOut = data.getBooleanExtra("copyrightOut", false);
          String author = data.getStringExtra("name");
          String startDate = data.getStringExtra("startDate");
          String endDate = data.getStringExtra("endDate");
          String series = data.getStringExtra("series");
          String isNew = data.getStringExtra("new");
          String binding = data.getStringExtra("binding");

          query.setIsFocus(isFocus);
          query.setCrImp(copyrightIn);
          query.setCrOut(copyrightOut);
          query.setAuthor(author);
          query.setBeginDate(startDate);
          query.setEndDate(endDate);
          query.setSeriesName(series);
          query.setIsReprint(isNew);
          query.setBinding(binding);

          refresh();
        }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.toolbar_search_done:
        // Done clears the query's search type and marks the new-publication label as the active
        // sort before reloading.
        query.clearSearchType();
        newPublicView.setTextColor(getResources().getColor(R.color.colorPrimary));
        mostPopularView.setTextColor(getResources().getColor(R.color.colorTextContentSecondary));
        refresh();
        break;
      case R.id.book_switch:
        // Flips between 0 and 1. The icon level follows the mode, and then setupList is called to
        // apply it.
        viewMode = viewMode == 0 ? 1 : 0;
        switchView.setImageLevel(viewMode);
        setupList();
        break;
      case R.id.book_new_public:
        // Each sort label writes its order type into the query, takes the primary colour and greys
        // out the other label before reloading.
        query.setOrderType("1");
        newPublicView.setTextColor(getResources().getColor(R.color.colorPrimary));
        mostPopularView.setTextColor(getResources().getColor(R.color.colorTextContentSecondary));
        refresh();
        break;
      case R.id.book_most_popular:
        query.setOrderType("5");
        newPublicView.setTextColor(getResources().getColor(R.color.colorTextContentSecondary));
        mostPopularView.setTextColor(getResources().getColor(R.color.colorPrimary));
        refresh();
        break;
      case R.id.book_select_category:
        Intent intent = new Intent(getContext(), CategoryActivity.class);
        // Request codes 0 here and 1 below match the cases in onActivityResult.
        startActivityForResult(intent, 0);
        break;
      case R.id.book_filter_book:
        startActivityForResult(new Intent(getContext(), FilterActivity.class), 1);
        break;
      case R.id.toolbar_search_scan:
        // The scanner is given the host activity, not this fragment.
        BarcodeScanner.startScan(getActivity());
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      isSearch = getArguments().getBoolean("isSearch");
      // searchText stays null unless isSearch is true.
      if (isSearch) searchText = getArguments().getString("searchText");
      LSCLog.logDebug("onCreate:isSearch=" + isSearch);
      LSCLog.logDebug("onCreate:searchText=" + searchText);
    }
  }
}
