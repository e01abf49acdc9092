package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK v2 conversation; its messages live in {@link TIMStore}. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public void setReadMessage() {
        unread = 0;
    }

    /**
     * Up to count messages older than lastMsg (all when lastMsg is null), newest first, as the SDK
     * answers.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> all = TIMStore.get().messagesOf(this);
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        List<TIMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(all.get(i));
        }
        TIMStore.success(cb, result);
    }

    /**
     * Adds the message to this conversation as sent by the logged-in user; it turns SendSucc when
     * the callback runs, and the message listeners hear of it after that.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final TIMStore store = TIMStore.get();
        msg.status = TIMMessageStatus.Sending;
        msg.conversation = this;
        msg.timestamp = System.currentTimeMillis() / 1000;
        List<TIMMessage> messages = store.messagesOf(this);
        if (!messages.contains(msg)) {
            messages.add(msg);
        }
        store.stampImages(msg);
        TIMStore.post(new Runnable() {
            @Override
            public void run() {
                msg.status = TIMMessageStatus.SendSucc;
                if (cb != null) {
                    cb.onSuccess(msg);
                }
                store.notifyNewMessage(msg);
            }
        });
    }
}
