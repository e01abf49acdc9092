package com.tencent;

import java.util.List;

/** Stand-in for the Tencent IM SDK v2 new-message listener, registered on {@link TIMManager}. */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
