/*
 * Handles the search screen's work: its stored history and its article search. History is a JSON
 * list of strings in private SharedPreferences. A search sends one OkHttp GET, and its outcome
 * reaches the listener on the main thread through post. At most one call is tracked: a new search,
 * clearing the query or destroy cancels the previous one, and results of cancelled calls are
 * dropped. After destroy the listener is null and late results are ignored.
 */
package com.ixvoro.android.discovery.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.core.type.TypeReference;
import com.ixvoro.android.discovery.config.AppConfig;
import com.ixvoro.android.discovery.model.Article;
import com.ixvoro.android.discovery.util.JsonMapUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The search screen's work: the stored search history, and the article search on the discovery
 * server (GET article/search?keyword=..., answering a JSON list of articles).
 */
public class SearchHistoryPresenter {
    private static final String PREFS = "discovery_search";
    private static final String KEY_HISTORY = "history";

    /**
     * Static, so every presenter shares one client and its connections.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private SearchHistoryListener listener;
    /**
     * OkHttp runs callbacks on background threads, so results are posted through this main-looper
     * handler before they touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The most recent request, replaced on each search; older ones are cancelled before being
     * replaced.
     */
    private Call call;

    public SearchHistoryPresenter(SearchHistoryListener listener) {
        this.listener = listener;
    }

    private SharedPreferences prefs() {
        return AppConfig.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void loadHistory() {
        // With nothing stored, "[]" parses to an empty list; a null parse result is also shown as
        // an empty list.
        List<String> history = (List<String>) JsonMapUtils.fromJson(prefs().getString(KEY_HISTORY, "[]"),
                new TypeReference<List<String>>() {
                });
        if (listener != null) {
            listener.showHistory(history == null ? new ArrayList<String>() : history);
        }
    }

    public void saveHistory(List<String> history) {
        // The history is copied into an ArrayList before it is serialized to JSON.
        prefs().edit().putString(KEY_HISTORY, JsonMapUtils.toJson(new ArrayList<>(history))).apply();
    }

    /** The search box was emptied: the history shows again. */
    public void onQueryCleared() {
        // Cancelling keeps a late answer from replacing the history that is about to be shown.
        if (call != null) {
            call.cancel();
        }
        if (listener != null) {
            listener.setLoading(false);
        }
        loadHistory();
    }

    public void search(String keyword) {
        if (call != null) {
            call.cancel();
        }
        // The base URL is joined as plain text, so it needs a trailing "/" for the path to become
        // its own segment. An unparsable URL ends the search silently, before the loading
        // indicator is shown.
        HttpUrl url = HttpUrl.parse(AppConfig.getInstance().getBaseUrl() + "article/search");
        if (url == null) {
            return;
        }
        // addQueryParameter encodes the keyword, so spaces or CJK text need no escaping here.
        url = url.newBuilder().addQueryParameter("keyword", keyword).build();
        listener.setLoading(true);
        call = CLIENT.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A cancelled call also ends in onFailure; it is skipped so a replaced search
                // shows no error.
                if (!c.isCanceled()) {
                    post(c, null, "搜索失败，请检查网络");
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                // The body must be read before close. The status code stays available afterwards.
                String body = response.body() == null ? null : response.body().string();
                response.close();
                if (!response.isSuccessful()) {
                    post(c, null, "搜索失败(" + response.code() + ")");
                    return;
                }
                List<Article> articles = (List<Article>) JsonMapUtils.fromJson(body, new TypeReference<List<Article>>() {
                });
                // A body that does not parse gives an empty list plus an error text, so a toast is
                // shown instead of the empty state.
                post(c, articles == null ? new ArrayList<Article>() : articles, articles == null ? "数据错误" : null);
            }
        });
    }

    /**
     * Cancellation is checked again on the main thread, because a cancel can happen after the
     * callback posts but before this runs. For example, after searching "a" and then "ab", the
     * late answer to "a" finds its call cancelled and is dropped. Exactly one of toast, empty
     * state or results follows the loading indicator being hidden.
     */
    private void post(final Call c, final List<Article> articles, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || c.isCanceled()) {
                    return;
                }
                listener.setLoading(false);
                if (error != null) {
                    listener.showToast(error);
                } else if (articles.isEmpty()) {
                    listener.showEmpty();
                } else {
                    listener.showResults(articles);
                }
            }
        });
    }

    /**
     * Cancels the pending call and drops the listener, so posted results no longer reach the
     * screen.
     */
    public void destroy() {
        if (call != null) {
            call.cancel();
        }
        listener = null;
    }
}
