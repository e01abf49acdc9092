package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Tencent IM SDK v2 message. A message built with {@code new TIMMessage()} is the
 * logged-in user's own, not yet sent: it joins a conversation through
 * {@link TIMConversation#sendMessage}. The seeded messages are built by {@link TIMStore}.
 */
public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong(1000);

    private final List<TIMElem> elements = new ArrayList<>();
    private final long uniqueId;
    private final String msgId;
    String sender;
    boolean self;
    long timestamp;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public TIMMessage() {
        uniqueId = SEQ.incrementAndGet();
        msgId = "msg" + uniqueId;
        sender = TIMManager.getInstance().getLoginUser();
        self = true;
        timestamp = System.currentTimeMillis() / 1000;
    }

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public long getElementCount() {
        return elements.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long timestamp() {
        return timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** The sender's profile as the stand-in knows it, or null. */
    public TIMUserProfile getSenderProfile() {
        return TIMStore.get().profiles.get(sender);
    }

    /** The sender's member entry when the message is in a group conversation, else null. */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        if (conversation == null || conversation.getType() != TIMConversationType.Group) {
            return null;
        }
        return TIMStore.get().member(conversation.getPeer(), sender);
    }

    /** Deletes the message from its conversation. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return conversation != null && TIMStore.get().messagesOf(conversation).remove(this);
    }
}
