/*
 * Received-location row. LeftRenderView supplies the timestamp, checkbox, sender name and avatar,
 * while this class inflates the left location layout and passes its snippet, title, image and
 * bubble container to the LocationMessage to fill. findViews calls the parent first, so the shared
 * views exist before the location views are looked up.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.AppResources.LayoutResources;
import com.ixvoro.android.discovery.model.LocationMessage;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;

/**
 * 消息列表的Child类 -- 接收消息视图
 */

public class LocationLeftRenderView extends LeftRenderView {
    public ImageView locationImage;
    public TextView snippetView;
    public TextView titleView;
    public View messageContainer;

    public LocationLeftRenderView(Context context) {
        super(context);
    }

    public LocationLeftRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //呈现布局
    @Override
    public void inflateLayout(Context context, AttributeSet attrs) {
        // Inflated into this view from the base constructor before findViews, so the layout must
        // hold every id looked up there, including leftMessage.
        LayoutInflater.from(context).inflate(LayoutResources.chat_item_left_location_message, this, true);
    }

    //初始化方法
    public static LocationLeftRenderView create(ViewGroup parent) {
        // Built with null attributes, matching its parent in both directions, with vertically
        // stacked children.
        LocationLeftRenderView view = new LocationLeftRenderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    //查找Views
    @Override
    protected void findViews() {
        super.findViews();
        snippetView = (TextView) findViewById(IdResources.snippet);
        titleView = (TextView) findViewById(IdResources.title);
        locationImage = (ImageView) findViewById(IdResources.ivLocation);
        messageContainer = findViewById(IdResources.leftMessage);
    }

    //呈现数据
    @Override
    public void setItem(Message message, boolean isEditMode, ChatActionListener listener) {
        super.setItem(message, isEditMode, listener);
        // Other message types bind only the shared parts and leave the location views as they
        // were.
        if (message instanceof LocationMessage) {
            LocationMessage locationMessage = (LocationMessage) message;
            locationMessage.renderLocationMessageView(snippetView, titleView, locationImage);
            // The container receives the edit-mode flag and the listener after its content views
            // have been handed over.
            locationMessage.setView(messageContainer, isEditMode, listener);
        }
    }

}
