package com.ixvoro.android.zcjb.model.realm.query.base;

/**
 * 业务问题回调接口
 */
public interface ResultListener<T> {

    /**
     * 回调方法
     *
     * @param result 执行成功的返回值
     */
    void onSuccess(T result);

    /**
     * 回调方法
     *
     * @param ex 执行失败的异常
     */
    void onError(Throwable ex);
}
