/*
 * Shows one of two lists in a single RecyclerView: search history strings or found articles.
 * setHistory and setArticles each replace their list, set the mode flag and redraw every row.
 * Every row has the current mode's view type, so switching mode makes the RecyclerView inflate
 * holders with the other layout. Tapping a history row goes to SearchResultListener. Tapping the
 * last history row empties the list and tells SearchStateListener. Tapping an article opens
 * WebActivity.
 */
package com.ixvoro.android.discovery.ui.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.Article;
import com.ixvoro.android.discovery.ui.chat.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The search list: either the search history (whose last row clears it) or the found articles.
 * A history row searches again; an article opens its page.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types; only one is in use at a time, since the whole list is either history or
     * articles.
     */
    private static final int TYPE_HISTORY = 0;
    private static final int TYPE_ARTICLE = 1;

    /** A history row was chosen. */
    public interface SearchResultListener {
        void setQuery(String query);
    }

    /** The clear row was chosen; the history rows are gone already. */
    public interface SearchStateListener {
        void onClearHistory(String keyword);
    }

    /**
     * The list passed to setHistory is kept as is, not copied, and the clear row empties this same
     * list.
     */
    private List<String> history = new ArrayList<>();
    private List<Article> articles = new ArrayList<>();
    /**
     * Chooses which list getItemCount, getItemViewType and onBindViewHolder read; the adapter
     * starts on the empty history.
     */
    private boolean showingHistory = true;
    private SearchResultListener searchResultListener;
    private SearchStateListener searchStateListener;

    public void setSearchResultListener(SearchResultListener listener) {
        this.searchResultListener = listener;
    }

    public void setSearchStateListener(SearchStateListener listener) {
        this.searchStateListener = listener;
    }

    /** History rows, the last one being the clear row. */
    public void setHistory(List<String> history) {
        this.history = history;
        showingHistory = true;
        notifyDataSetChanged();
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
        showingHistory = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return showingHistory ? TYPE_HISTORY : TYPE_ARTICLE;
    }

    @Override
    public int getItemCount() {
        return showingHistory ? history.size() : articles.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The history layout's root must be a TextView, because onBindViewHolder casts itemView to
        // one; the article layout must hold tvTitle and image.
        View view = viewType == TYPE_HISTORY
                ? inflater.inflate(R.layout.item_search_history, parent, false)
                : inflater.inflate(R.layout.chat_public_mix_message_list_item_common, parent, false);
        // An empty anonymous holder is enough, because binding looks the views up on itemView each
        // time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (showingHistory) {
            final String keyword = history.get(position);
            // The clear row is the last one: with history ["cat", "dog", "Clear"], position 2
            // clears and positions 0 and 1 search. A one-row history holds only the clear row.
            final boolean clearRow = position == history.size() - 1;
            ((TextView) holder.itemView).setText(keyword);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clearRow) {
                        // Clearing before notifying makes getItemCount return 0, so the list shows
                        // empty; the listener then receives the clear row's own text.
                        history.clear();
                        notifyDataSetChanged();
                        if (searchStateListener != null) {
                            searchStateListener.onClearHistory(keyword);
                        }
                    } else if (searchResultListener != null) {
                        // With no listener set, tapping a history row does nothing.
                        searchResultListener.setQuery(keyword);
                    }
                }
            });
        } else {
            final Article article = articles.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(article.title);
            ImageView image = (ImageView) holder.itemView.findViewById(R.id.image);
            // With no image link the default picture is set directly, which also replaces a
            // picture left behind by a recycled row; otherwise Glide shows the default while it
            // loads.
            if (TextUtils.isEmpty(article.imgLink)) {
                image.setImageResource(R.drawable.chat_link_default_image);
            } else {
                Glide.with(image).load(article.imgLink).placeholder(R.drawable.chat_link_default_image).into(image);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Articles without a text link ignore taps.
                    if (!TextUtils.isEmpty(article.textLink)) {
                        WebActivity.start(v.getContext(), article.title, article.desc, article.imgLink, article.textLink, article.title);
                    }
                }
            });
        }
    }
}
