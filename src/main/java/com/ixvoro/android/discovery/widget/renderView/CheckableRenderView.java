/*
 * Base row for the chat message list: construction inflates a subclass layout and then looks up
 * child views, and setItem binds the shared timestamp and multi-select checkbox before subclasses
 * add their own content. Subclass layouts must hold the systemMessage and checkBox ids, because
 * setItem uses both views without null checks.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.util.DateFormatter;
import com.ixvoro.android.discovery.widget.CheckableLinearLayout;

import java.util.Date;

/**
 * 消息列表的Child根布局
 */

public abstract class CheckableRenderView extends CheckableLinearLayout {
    /**
     * 消息时间戳
     */
    protected TextView timeView;

    /**
     * 多选模式CheckBox
     */
    protected CheckBox checkBox;

    public CheckableRenderView(Context context) {
        this(context, null);
    }

    /**
     * inflateLayout and findViews run inside this constructor, before any subclass constructor
     * body. Subclass fields set in findViews must therefore have no initializers, since those
     * would run afterwards and overwrite them.
     */
    public CheckableRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //绑定布局
        inflateLayout(context, attrs);
        //查找Views
        findViews();
    }

    //绑定布局
    public abstract void inflateLayout(Context context, AttributeSet attrs);

    //查找Views
    protected void findViews() {
        timeView = (TextView) findViewById(IdResources.systemMessage);
        checkBox = (CheckBox) findViewById(IdResources.checkBox);
    }

    //呈现数据
    protected void setItem(final Message message, boolean isEditMode, final ChatActionListener listener) {
        //时间
        timeView.setVisibility(message.isHasTime() ? View.VISIBLE : View.GONE);
        // The timestamp is multiplied into milliseconds for Date, so 90 becomes 90000 ms; the long
        // literal keeps the product in long arithmetic.
        timeView.setText(DateFormatter.formatTime(new Date(message.getMessage().timestamp() * 1000L)));
        // In edit mode the listener is dereferenced on every check change, so it must be non-null
        // here.
        if (isEditMode) {
            checkBox.setVisibility(View.VISIBLE);
            //设置编辑CheckBox选中状态事件
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    listener.onSelectionChanged();
                }
            });
        } else {
            checkBox.setVisibility(View.GONE);
            // Clearing the listener set by an earlier edit-mode call stops later check changes in
            // this view from reaching onSelectionChanged.
            checkBox.setOnCheckedChangeListener(null);
        }
    }
}
