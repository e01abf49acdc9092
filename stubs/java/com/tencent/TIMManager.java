package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK v2 entry point (com.tencent.TIMManager). There is no IM server:
 * the logged-in user, profiles, friends, groups, conversations and messages are kept in memory by
 * {@link TIMStore}, which seeds them itself (see {@code TIMStore.seed()}).
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return TIMStore.SELF;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return TIMStore.get().conversation(type, peer);
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>(TIMStore.get().conversations);
    }

    public void addMessageListener(TIMMessageListener listener) {
        TIMStore store = TIMStore.get();
        if (!store.listeners.contains(listener)) {
            store.listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        TIMStore.get().listeners.remove(listener);
    }
}
