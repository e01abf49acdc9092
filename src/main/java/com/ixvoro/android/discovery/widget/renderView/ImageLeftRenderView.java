/*
 * Received-image row. LeftRenderView supplies the timestamp, checkbox, sender name and avatar,
 * while this class inflates the left image layout and hands its image, progress bar and bubble
 * container to the ImageMessage to fill. findViews calls the parent first, so the shared views are
 * found before the image views are looked up.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.AppResources.LayoutResources;
import com.ixvoro.android.discovery.model.ImageMessage;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;

/**
 * 消息列表的Child类 -- 接收消息视图
 */

public class ImageLeftRenderView extends LeftRenderView {
    public ImageView imageView;
    public ProgressBar progressBar;
    public View messageContainer;

    public ImageLeftRenderView(Context context) {
        super(context);

    }

    public ImageLeftRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //绑定布局
    @Override
    public void inflateLayout(Context context, AttributeSet attrs) {
        // Attaches to this view (attachToRoot true) and is called from the base constructor before
        // findViews, so this layout must hold ivImage, pBImage and leftMessage.
        LayoutInflater.from(context).inflate(LayoutResources.chat_item_left_image_message, this, true);
    }

    //初始化方法
    public static ImageLeftRenderView create(ViewGroup parent) {
        // Built with null attributes, full width and height, and vertically stacked children.
        ImageLeftRenderView view = new ImageLeftRenderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    //查找Views
    @Override
    protected void findViews() {
        super.findViews();
        imageView = (ImageView) findViewById(IdResources.ivImage);
        progressBar = (ProgressBar) findViewById(IdResources.pBImage);
        messageContainer = findViewById(IdResources.leftMessage);
    }

    //呈现数据
    @Override
    public void setItem(Message message, boolean isEditMode, ChatActionListener listener) {
        super.setItem(message, isEditMode, listener);
        // For any other Message subclass only the shared parts are bound, and the image views keep
        // whatever they showed before.
        if (message instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message;
            // The image and progress bar are handed over first, then the bubble container together
            // with the edit-mode flag and the listener.
            imageMessage.renderImageMessageView(progressBar, imageView);
            imageMessage.setView(messageContainer, isEditMode, listener);
        }
    }
}
