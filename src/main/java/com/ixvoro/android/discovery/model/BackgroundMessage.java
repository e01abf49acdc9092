/*
 * Represents a background reminder custom message in a conversation. It records type "background"
 * and the raw TIMMessage. Its view and save methods do nothing, and its render type, summary, copy
 * text and share message are all null.
 */
package com.ixvoro.android.discovery.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatAdapter;
import com.tencent.TIMMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * 会话中的后台提醒自定义消息
 */
public class BackgroundMessage extends Message{

    /**
     * Unlike ArticleMessage, the constructor does not read the message elements.
     */
    public BackgroundMessage(TIMMessage message) {
        this.type="background";
        this.message = message;
    }

    @Override
    public ChatAdapter.RenderType getRenderType() {
        return null;
    }

    @Override
    protected String getCopyText(int pos) {
        return null;
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    protected WXMediaMessage buildWXMessage(Context context, int pos) {
        return null;
    }

    @Override
    public void setView(View root, boolean isSelected,  ChatActionListener mAdapter) {

    }

    @Override
    public void save(Activity activity) {

    }

}
