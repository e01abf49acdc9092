/*
 * Tip row that shows only a message's summary text. It inflates its own layout in the constructor
 * instead of using the inflateLayout hook of the checkable rows, so it has no timestamp, checkbox
 * or avatar.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.AppResources.LayoutResources;
import com.ixvoro.android.discovery.model.Message;

/**
 * 消息列表的Child类 -- 系统消息视图类
 */

public class GroupTipRenderView extends LinearLayout {
    protected TextView systemMessageView;

    public GroupTipRenderView(Context context) {
        this(context, null);
    }

    public GroupTipRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //绑定布局
        LayoutInflater.from(context).inflate(LayoutResources.chat_item_group_tip_message, this, true);
        //查找Views
        systemMessageView = (TextView) findViewById(IdResources.systemMessage);
    }

    //初始化
    public static GroupTipRenderView create(ViewGroup parent) {
        // The one-argument constructor passes null attributes; the view fills its parent in both
        // directions and stacks its children vertically.
        GroupTipRenderView view = new GroupTipRenderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    //呈现数据
    public void setItem(Message message) {
        // Only the summary is bound; nothing else about the message is read.
        systemMessageView.setText(message.getSummary());
    }
}
