/*
 * Shows a received text chat row. create makes the row fill its parent with vertical orientation,
 * and inflateLayout loads the left-hand text layout. findViews runs the parent class's lookups
 * first, then finds the message TextView by IdResources.leftMessage. setItem binds the shared row
 * parts through the parent, then, for a TextMessage only, has the message fill messageView using
 * the edit mode and listener.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.model.TextMessage;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;

/**
 * 消息列表的Child类 -- 文字接收消息视图
 */

public class TextLeftRenderView extends LeftRenderView {
    public TextView messageView;

    public TextLeftRenderView(Context context) {
        super(context);
    }

    public TextLeftRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //绑定布局
    @Override
    public void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.chat_item_left_text_message, this, true);
    }

    //初始化方法
    public static TextLeftRenderView create(ViewGroup parent) {
        TextLeftRenderView view = new TextLeftRenderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    //查找Views
    @Override
    protected void findViews() {
        super.findViews();
        // Found through IdResources rather than R. If the id is not in the inflated layout,
        // findViewById returns null and messageView stays null.
        messageView = (TextView) findViewById(IdResources.leftMessage);
    }

    //呈现数据
    @Override
    public void setItem(Message message, boolean isEditMode, ChatActionListener listener) {
        super.setItem(message, isEditMode, listener);
        if (message instanceof TextMessage) {
            message.setView(messageView, isEditMode, listener);
        }
    }
}
