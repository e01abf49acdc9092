/*
 * Row for a message that carries a list of articles. setItem binds the shared timestamp and
 * checkbox, then for an ArticleMessage rebuilds the article container with one inflated item per
 * article. Outside edit mode, a tap opens the article's link in WebActivity. A long press opens an
 * ActionPopup in which share and copy act on that article's index, while delete and more pass the
 * whole message to the ChatActionListener.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources.DrawableResources;
import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.AppResources.LayoutResources;
import com.ixvoro.android.discovery.model.Article;
import com.ixvoro.android.discovery.model.ArticleMessage;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.WebActivity;
import com.ixvoro.android.discovery.widget.customPopup.ActionPopup;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 消息列表的Child类 -- 嵌套列表消息
 */

public class ListRenderView extends CheckableRenderView {
    /**
     * Holds one child per article and is emptied at the start of each render.
     */
    public LinearLayout articleContainer;

    public ListRenderView(Context context) {
        super(context);
    }

    public ListRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //绑定布局
    @Override
    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutResources.chat_item_card_list_message, this, true);
    }

    //初始化方法
    public static ListRenderView create(ViewGroup parent) {
        ListRenderView view = new ListRenderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    //查找Views
    @Override
    protected void findViews() {
        super.findViews();
        articleContainer = (LinearLayout) findViewById(IdResources.mixListPanel);
    }

    //呈现数据
    @Override
    public void setItem(Message message, boolean isEditMode, ChatActionListener listener) {
        super.setItem(message, isEditMode, listener);
        if (message instanceof ArticleMessage) {
            renderArticles((ArticleMessage) message, isEditMode, listener);
        }
    }

    //加载ArticleMessages
    private void renderArticles(final ArticleMessage message, final boolean isEditMode, final ChatActionListener listener) {
        final Context context = getContext();
        // Clearing first keeps items from an earlier bind from piling up; an empty article list
        // leaves the container empty.
        articleContainer.removeAllViews();
        //获取文章列表
        List<Article> articleList = message.articles;
        // articles is read without a null check, so it must be non-null. Index 0 takes the top
        // layout, so three articles give one top item and two common items.
        for (int i = 0; i < articleList.size(); i++) {
            //第一条消息布局
            int resId = i == 0 ? LayoutResources.chat_public_mix_message_list_item_top
                    //其余消息布局
                    : LayoutResources.chat_public_mix_message_list_item_common;
            //获取当前ArticleMessage的Views
            View itemView = LayoutInflater.from(context).inflate(resId, articleContainer, false);
            //绑定Views
            ImageView image = (ImageView) itemView.findViewById(IdResources.image);
            // Each item layout must contain the image and tvTitle ids, since both are used without
            // null checks.
            TextView title = (TextView) itemView.findViewById(IdResources.tvTitle);
            final Article article = articleList.get(i);
            //显示标题文字
            title.setText(article.title);
            // With an empty image link, the default link image is set directly; otherwise Glide
            // shows it as a placeholder while the image loads.
            if (!TextUtils.isEmpty(article.imgLink)) {
                //加载图片
                Glide.with(context)
                        .load(article.imgLink)
                        .placeholder(DrawableResources.chat_link_default_image)
                        .into(image);
            } else {
                //没图片则加载默认图片
                image.setImageResource(DrawableResources.chat_link_default_image);
            }
            // Handlers are attached only outside edit mode, and the items are freshly inflated, so
            // edit-mode items get no tap or long-press handler.
            if (!isEditMode) {
                //非编辑模式
                final String name = message.getName();
                //ArticleMessage单击事件 -- 启动浏览器
                itemView.setOnClickListener(new OnClickListener() {
                    // A tap with an empty text link does nothing; otherwise the title,
                    // description, image link, text link and the message name are passed to
                    // WebActivity.
                    @Override
                    public void onClick(View view) {
                        //链接不为空时
                        if (!TextUtils.isEmpty(article.textLink)) {
                            //启动浏览器WebActivity
                            WebActivity.start(context, article.title, article.desc, article.imgLink, article.textLink, name);
                        }
                    }
                });
                // 设置多列表的整体长按事件
                articleContainer.setLongClickable(true);
                // Copies the loop index into a final local for the popup callbacks, so share and
                // copy act on this article's position; the third item passes 2.
                final int position = i;
                //ArticleMessage长按事件 -- 启动ActionPopup
                itemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The popup is anchored to the long-pressed item, uses top gravity and
                        // takes the message type as its title.
                        new ActionPopup.ActionPopupBuilder(context)
                                .setAnchor(view)
                                .setTitle(message.type)
                                .setGravity(Gravity.TOP)
                                .setActionListener(new ActionPopup.ActionListener() {
                                    @Override
                                    public void onShareClick() {
                                        message.share(context, position);
                                    }

                                    @Override
                                    public void onCopyClick() {
                                        message.copy(context, position);
                                    }

                                    @Override
                                    public void onDeleteClick() {
                                        // Delete and more receive the whole message, not the
                                        // article index.
                                        listener.delete(message);
                                    }

                                    @Override
                                    public void onMoreClick() {
                                        listener.more(message);
                                    }
                                }).build().show();
                        // Returning true consumes the long press so that it is not also handled as
                        // a tap.
                        return true;
                    }
                });
            } else {
                // Makes the container itself non-clickable and non-long-clickable, undoing the
                // long-click flag set by an earlier non-edit bind.
                articleContainer.setClickable(false);
                articleContainer.setLongClickable(false);
            }
            articleContainer.addView(itemView);
        }
    }
}
