/*
 * Base type for a conversation entry, keyed by its identify string and TIMConversationType. equals
 * and hashCode use those two fields. The natural order puts ranked conversations before unranked
 * ones, then the newest last message first. Subclasses supply the rank, time, unread count,
 * summary, avatar and navigation.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.TIMConversationType;

/**
 * 会话基类
 */
public abstract class Conversation implements Comparable{

    protected TIMConversationType type;
    protected String identify;

    protected String name;

    public String getIdentify() {
        return identify;
    }

    public TIMConversationType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && this.getClass() == obj.getClass()) {
            Conversation other = (Conversation)obj;
            // Two conversations are equal only when identify matches by TextUtils.equals, where
            // two nulls count as equal, and the types are the same.
            return !TextUtils.equals(this.identify, other.identify)?false:this.type == other.type;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, and needs both to be non-null.
        return this.identify.hashCode() * 31 + this.type.hashCode();
    }

    public abstract void readAllMessage();

    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    public abstract void navToDetail( Context context);

    public abstract CharSequence getLastMessageSummary();

    public abstract String getAvatarUrl();

    public abstract int getAvatar();

    public abstract String getName();

    public abstract int getRank();

    public int compareTo( Object o) {
        if(!(o instanceof Conversation)) {
            throw new ClassCastException();
        } else {
            Conversation conversation = (Conversation)o;
            int rank = this.getRank();
            int targetRank = conversation.getRank();
            // Rank 0 means unranked, and an unranked conversation sorts after any ranked one. Two
            // ranked conversations are not ordered by rank value; they fall through to the time
            // comparison.
            if(rank == 0 && targetRank > 0) {
                return 1;
            } else if(rank > 0 && targetRank == 0) {
                return -1;
            } else {
                // Example: this at 100 and the other at 200 gives val 100 and returns 1, so the
                // newer one comes first. Reducing the difference to its sign avoids casting a long
                // to int.
                long val = conversation.getLastMessageTime() - this.getLastMessageTime();
                return val > 0L?1:(val < 0L?-1:0);
            }
        }
    }
}
