package com.tencent;

/** Stand-in for the Tencent IM SDK v2 message status. */
public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
