/*
 * Shows a chat row whose body is an article card. create builds the row to fill its parent with
 * vertical orientation. inflateLayout and findViews load the card layout and find the cardPanel
 * container. setItem first lets the parent class bind its part, then puts a fresh ArticleView for
 * an ArticleMessage into the panel and forwards the card's delete and more actions to the chat
 * listener.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ArticleMessage;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.MessageActionListener;
import com.ixvoro.android.discovery.widget.ArticleView;

/**
 * 消息列表的Child类 -- 单条图文消息
 */

public class SingleCardRenderView extends CheckableRenderView {
    /**
     * Container for the row's single article card.
     */
    public FrameLayout cardPanel;

    public SingleCardRenderView(Context context) {
        super(context);
    }

    public SingleCardRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //绑定布局
    @Override
    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.chat_item_card_message, this, true);
    }

    //初始化方法
    public static SingleCardRenderView create(ViewGroup parent) {
        SingleCardRenderView view = new SingleCardRenderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    //查找Views
    @Override
    protected void findViews() {
        super.findViews();
        cardPanel = (FrameLayout) findViewById(R.id.cardPanel);
    }

    //呈现数据
    @Override
    public void setItem(Message message, boolean isEditMode, final ChatActionListener listener) {
        super.setItem(message, isEditMode, listener);
        // Cleared on every setItem, so a rebound row never keeps a card from an earlier message,
        // and a message that is not an ArticleMessage leaves the panel empty.
        cardPanel.removeAllViews();
        if (message instanceof ArticleMessage) {
            ArticleMessage articleMessage = (ArticleMessage) message;
            ArticleView articleView = new ArticleView(getContext(), 0, articleMessage);
            // Routes the card's delete and more actions to the ChatActionListener given to
            // setItem, passing along the message the card reports.
            articleView.setData(articleMessage, 0, new MessageActionListener() {
                @Override
                public void onDelete(Message m) {
                    listener.delete(m);
                }

                @Override
                public void onMore(Message m) {
                    listener.more(m);
                }
            });
            // in edit mode the card only shows; taps go to the row's selection box
            articleView.setClickable(!isEditMode);
            articleView.setLongClickable(!isEditMode);
            cardPanel.addView(articleView);
        }
    }
}
