package com.ixvoro.android.discovery.ui.chat;

import com.ixvoro.android.discovery.model.Message;

/**
 * Actions of an article card's long-press menu.
 */
public interface MessageActionListener {
    void onDelete(Message message);

    void onMore(Message message);
}
