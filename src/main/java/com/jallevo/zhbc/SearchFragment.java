/*
 * Search screen whose query goes to the host activity through SearchInteractionListener, which
 * onAttach requires the host to implement. Typing makes SearchTextWatcher update keyword and
 * request suggestions under id 1. onResult puts the reply into bookList, which suggestAdapter
 * shows. A picked suggestion, a tapped history row or the done button all end in submitSearch.
 * onResume reloads the saved history from AppCache into historyKeywords and shows the history zone
 * only when there is any.
 */
package com.jallevo.zhbc;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.zhbc.adapter.BookSearchSuggestAdapter;
import com.jallevo.zhbc.adapter.StringListAdapter2;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseFragment;
import com.jallevo.zhbc.helper.BarcodeScanner;
import com.jallevo.zhbc.model.BookListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框界面
 */
public class SearchFragment extends BaseFragment {

    private BookSearchSuggestAdapter suggestAdapter;

    private AutoCompleteTextView inputView;

    private SearchInteractionListener interactionListener;

    private StringListAdapter2 adapter;

    private View historyZone;

    private RecyclerView historyList;

    /**
     * Shared with the history adapter and HistoryItemClickListener, so it is cleared and refilled
     * in place rather than replaced.
     */
    List<String> historyKeywords = new ArrayList<>();

    /**
     * Latest input text, set by SearchTextWatcher on every change. The done button submits it as
     * is, even when empty.
     */
    String keyword = "";

    /**
     * The same list instance backs suggestAdapter, which is why onResult clears and refills it
     * instead of assigning a new list.
     */
    List<BookListModel.ListEntity> bookList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself is the click listener for these views; onClick tells them apart by
        // id.
        view.findViewById(R.id.toolbar_search_done).setOnClickListener(this);
        view.findViewById(R.id.toolbar_search_scan).setOnClickListener(this);
        inputView = (AutoCompleteTextView) view.findViewById(R.id.toolbar_search_input);
        inputView.addTextChangedListener(new SearchTextWatcher(this));
        suggestAdapter = new BookSearchSuggestAdapter(bookList);
        inputView.setAdapter(suggestAdapter);
        inputView.setOnItemClickListener(new SearchSuggestionClickListener(this));
        historyZone = view.findViewById(R.id.search_history_zone);
        historyList = (RecyclerView) view.findViewById(R.id.search_history);
        view.findViewById(R.id.search_clear_history).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the input also fires SearchTextWatcher with empty text, which resets keyword to
        // "" without sending a request.
        inputView.setText(null);
        historyKeywords.clear();
        historyKeywords.addAll(AppCache.getSearchHistory());
        if (historyKeywords != null && !historyKeywords.isEmpty()) {
            historyZone.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            historyList.setLayoutManager(manager);
            // The adapter and click listener are only built when there is history, and they are
            // built again on each resume.
            adapter = new StringListAdapter2(historyKeywords);
            adapter.setItemClickListener(new HistoryItemClickListener(this));
            historyList.setAdapter(adapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the input so no half-typed text or suggestions remain when the screen comes back.
        inputView.setText(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchInteractionListener) {
            interactionListener = (SearchInteractionListener) context;
        } else {
            // Failing at attach time means submitSearch can rely on a host that accepts keywords.
            throw new RuntimeException(
                    context.toString() + " must implement OnSearchFragmentInteractionListener"
            );
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host here turns submitSearch into a no-op while detached.
        interactionListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_search_scan:
                BarcodeScanner.startScan(getActivity());
                break;
            case R.id.toolbar_search_done:
                submitSearch(keyword);
                break;
            case R.id.search_clear_history:
                // Clears the stored history and the in-memory list, then refreshes the list view.
                // INVISIBLE hides the zone but keeps its layout space.
                AppCache.clearSearchHistory();
                historyKeywords.clear();
                adapter.notifyDataSetChanged();
                historyZone.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 result) {
        boolean dealt = false;
        // The base class gets the first look at every result. When it handles one, the progress
        // indicator is dismissed and the switch is skipped.
        if (super.onResult(requestId, result)) {
            dealt = true;
            dismissProgress();
        } else {
            switch (requestId) {
                // Request 1 is the suggestion reply to SearchTextWatcher's request. The list is
                // emptied first, so a null or empty reply clears old suggestions.
                case 1:
                    BookListModel booksEntity = (BookListModel) result;
                    bookList.clear();
                    List<BookListModel.ListEntity> books = booksEntity.getList();
                    if (books != null && !books.isEmpty()) {
                        bookList.addAll(books);
                    }
                    suggestAdapter.notifyDataSetChanged();
                    dealt = true;
                    break;
            }
        }
        return dealt;
    }

    /**
     * Shared by the done button, suggestion clicks and history clicks. It does nothing when the
     * fragment has no attached host.
     */
    final void submitSearch(String search) {
        if (interactionListener != null) {
            interactionListener.submitKeyword(search);
        }
    }
}
