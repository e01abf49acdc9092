/*
 * Callbacks through which SearchHistoryPresenter drives the search screen: history, results, empty
 * state, error messages and the loading indicator.
 */
package com.ixvoro.android.discovery.ui.search;

import com.ixvoro.android.discovery.model.Article;

import java.util.List;

/**
 * The search screen as SearchHistoryPresenter sees it.
 */
public interface SearchHistoryListener {
    void showHistory(List<String> history);

    void showResults(List<Article> results);

    void showEmpty();

    void showToast(String message);

    void setLoading(boolean show);
}
