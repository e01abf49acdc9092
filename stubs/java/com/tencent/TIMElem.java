package com.tencent;

/** Stand-in for the Tencent IM SDK v2 message element. */
public abstract class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
