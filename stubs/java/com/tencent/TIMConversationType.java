package com.tencent;

/** Stand-in for the Tencent IM SDK v2 conversation type. */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}
