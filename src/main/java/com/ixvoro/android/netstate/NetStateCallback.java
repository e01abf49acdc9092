package com.ixvoro.android.netstate;

/**
 * 网络状态回调, handed to NetStateHelper.init.
 */
public interface NetStateCallback {
}
