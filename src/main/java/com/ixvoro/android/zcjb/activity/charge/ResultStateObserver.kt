/*
 * Turns each posted ResultState into a toast: NETWORK_ERROR gets fixed text, ERROR shows its
 * message, and any other code, null included, falls through to a generic unknown-error toast.
 */
package com.ixvoro.android.zcjb.activity.charge

import androidx.lifecycle.Observer
import com.ixvoro.android.zcjb.util.AppUtils
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState

class ResultStateObserver : Observer<ResultState?> {

    override fun onChanged(s: ResultState?) {
        when (s?.code) {
            ResultCode.NETWORK_ERROR -> {
                AppUtils.showToast("-1::网络不可用")
                return
            }
            ResultCode.ERROR -> {
                AppUtils.showToast(s?.message)
                return
            }
            else -> {
            }
        }
        AppUtils.showToast("未知错误")
    }
}
