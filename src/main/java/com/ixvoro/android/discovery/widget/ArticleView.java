/*
 * Shows one article of an ArticleMessage, picked by index, as a title with an image. The layout
 * and listeners are set up once in the constructor, while setData rebinds the message, index and
 * action listener. The listeners read these fields when an event fires, so they act on the most
 * recently bound article. A tap opens the article link in WebActivity, and a long press shows a
 * three-item popup for share, delete and more.
 */
package com.ixvoro.android.discovery.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.Article;
import com.ixvoro.android.discovery.model.ArticleMessage;
import com.ixvoro.android.discovery.ui.chat.MessageActionListener;
import com.ixvoro.android.discovery.ui.chat.WebActivity;
import com.ixvoro.android.discovery.util.ImageUtil;
import com.ixvoro.android.discovery.widget.customPopup.CustomPopup;
import com.bumptech.glide.Glide;

import java.util.Arrays;

public class ArticleView extends ConstraintLayout {
    ArticleMessage message;
    TextView titleView;
    ImageView imageView;
    int index;

    MessageActionListener listener;

    public ArticleView(Context context, int index, ArticleMessage message) {
        super(context);
        this.index = index;
        this.message = message;
        initViews();
    }

    private void initViews() {
        int layoutId;
        // Index 0 gets the top layout and any other index gets the common one. The choice is made
        // only here, so a later setData with a different index keeps the same layout.
        if (index == 0) {
            layoutId = R.layout.chat_public_mix_message_list_item_top;
        } else {
            layoutId = R.layout.chat_public_mix_message_list_item_common;
        }
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);

        imageView = findViewById(R.id.image);
        titleView = findViewById(R.id.tvTitle);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Article article = message.articles.get(index);
                // Articles without a textLink ignore the tap.
                if (!TextUtils.isEmpty(article.textLink)) {
                    WebActivity.start(getContext(), article.title, article.desc, article.imgLink, article.textLink, message.getName());
                }
            }
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Popup positions 0, 1 and 2 map to share, delete and more. Delete and more do
                // nothing until a listener has been set through setData.
                new CustomPopup.Builder(getContext())
                        .setAnchor(v)
                        .setGravity(Gravity.TOP)
                        .setItems(Arrays.asList("分享", "删除", "更多"))
                        .setOnItemClickListener(new CustomPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, View view) {
                                switch (position) {
                                case 0:
                                    message.share(getContext(), index);
                                    break;
                                case 1:
                                    if (listener != null) {
                                        listener.onDelete(message);
                                    }
                                    break;
                                case 2:
                                    if (listener != null) {
                                        listener.onMore(message);
                                    }
                                    break;

                                default:
                                    break;
                                }
                            }
                        })
                        .build()
                        .show();
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    public void setData(ArticleMessage message, int index, MessageActionListener listener) {
        this.message = message;
        this.index = index;
        this.listener = listener;
        // index must be within message.articles, or get throws before anything is shown.
        Article article = message.articles.get(index);

        titleView.setText(article.title);

        if (!TextUtils.isEmpty(article.imgLink)) {
            ImageUtil.loadImage(getContext(), article.imgLink,
                    ImageUtil.getRequestOptions().placeholder(R.drawable.chat_link_default_image), imageView);
        } else {
            // Clearing the view cancels any Glide load still pending from an earlier binding.
            // Without it, a recycled view could later show the old image over the default one.
            Glide.with(getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.chat_link_default_image);
        }
    }

}
