package com.tencent;

/**
 * Stand-in for the Tencent IM SDK v2 callback (com.tencent.TIMValueCallBack). The stand-in's
 * managers answer through it on the main thread, after the calling method has returned.
 */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
