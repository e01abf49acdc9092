/*
 * Shows a short toast through ToastUtils; all four methods do the same thing, and the Context
 * argument is not used.
 */
package com.ixvoro.android.zcjb.util;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts from anywhere in the app.
 */
public class ToastUtil {

    public static void show(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void show(Context context, String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }
}
