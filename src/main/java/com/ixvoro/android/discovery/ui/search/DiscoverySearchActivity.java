/*
 * Runs a search screen. A SearchView in the action bar sends submitted queries to a
 * SearchHistoryPresenter, which calls back into this activity to show history, article results, an
 * empty message, toasts or a loading spinner. One RecyclerView adapter shows either the history
 * list or the results, and it reports back through the listener interfaces this activity
 * implements. The most recent distinct queries are kept in memory, newest first, and handed to the
 * presenter to persist after every submit or clear.
 */
package com.ixvoro.android.discovery.ui.search;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.Article;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.ToastUtil;
import com.ixvoro.android.discovery.widget.ContactTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现搜索页面
 */
public class DiscoverySearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchResultAdapter.SearchResultListener, SearchResultAdapter.SearchStateListener, SearchHistoryListener {
    RecyclerView resultList;

    SearchResultAdapter adapter;

    private Context context;

    SearchView searchView;
    ProgressBar progressBar;
    TextView resultText;
    SearchHistoryPresenter presenter;
    /**
     * In-memory copy of saved queries, newest first and capped at five by saveHistory; it never
     * holds the clear-history row that is added only for display.
     */
    List<String> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_search);
        initViews();
        initData();
    }

    /**
     * Must run before initData, which configures resultList and uses context.
     */
    void initViews() {
        context = this;
        resultList = (RecyclerView) findViewById(R.id.discovery_search_list);
        progressBar = (ProgressBar) findViewById(R.id.discovery_search_progress);
        resultText = (TextView) findViewById(R.id.discovery_search_tvResult);
    }

    void initData() {
        // The adapter and its callbacks are wired before loadHistory, so a showHistory callback
        // finds the adapter ready.
        presenter = new SearchHistoryPresenter(this);
        adapter = new SearchResultAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        resultList.setLayoutManager(layoutManager);
        resultList.setAdapter(adapter);
        resultList.addOnItemTouchListener(new ContactTouchListener(context));
        adapter.setSearchResultListener((SearchResultAdapter.SearchResultListener) this);
        adapter.setSearchStateListener((SearchResultAdapter.SearchStateListener) this);
        presenter.loadHistory();
    }

    /**
     * Moves the query to the front without duplicates. For example, [a,b,c,d,e] with "c" becomes
     * [c,a,b,d,e], and the same list with "f" becomes [f,a,b,c,d,e], which is then cut to
     * [f,a,b,c,d].
     */
    private void saveHistory(String query) {
        if (history.contains(query)) {
            history.remove(query);
        }
        history.add(0, query);
        if (history.size() > 5) {
            // subList returns a view, so history then refers to the first five entries of the
            // longer list.
            history = history.subList(0, 5);
        }
        presenter.saveHistory(history);
    }

    @Override
    public void showHistory(List<String> history) {
        this.history.clear();
        this.history.addAll(history);
        resultText.setVisibility(View.GONE);
        // The label is appended to the list passed in, after it has been copied, so the adapter
        // shows it as a last row while this.history stays without it.
        history.add("清除历史记录");
        adapter.setHistory(history);
        resultList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResults(List<Article> results) {
        resultText.setVisibility(View.GONE);
        adapter.setArticles(results);
        resultList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        resultList.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String s) {
        ToastUtil.show(context, s);
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Empty submissions are ignored. Returning true tells SearchView that the submit was
        // handled.
        if (!TextUtils.isEmpty(query)) {
            presenter.search(query);
            saveHistory(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only the change to empty text is reported; typing alone does not trigger a search.
        if (TextUtils.isEmpty(newText)) {
            presenter.onQueryCleared();
        }
        return true;
    }

    @Override
    public void setQuery(String query) {
        // Passing true submits the text, so this also runs onQueryTextSubmit and moves the query
        // to the front of history. searchView exists only after onCreateOptionsMenu has run.
        searchView.setQuery(query, true);
    }

    @Override
    public void onClearHistory(String keyword) {
        // The empty list is persisted. The adapter is only told to redraw; its data is not
        // replaced here.
        history.clear();
        presenter.saveHistory(history);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible item whose action view is the SearchView. The view is expanded
        // and has no submit button, so queries are submitted from the keyboard.
        MenuItem doneItem = menu.add(Menu.NONE, 1, Menu.NONE, R.string.search);
        doneItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        searchView = new SearchView(this);
        // Recolours the text field inside SearchView, found by its support library id.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchAutoComplete.setTextColor(getResources().getColor(R.color.text_color));
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.hint_text_color));
        doneItem.setActionView(searchView);
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(false);
        searchView.setQueryHint("请输入搜索词");
        searchView.setOnQueryTextListener(this);
        searchView.requestFocus();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Guards destroy in case initData never created the presenter.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
