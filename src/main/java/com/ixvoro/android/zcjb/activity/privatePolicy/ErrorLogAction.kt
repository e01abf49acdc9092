/*
 * Serves as an RxJava error callback that logs a fixed permission-request error message under the
 * SystemPermissionActivity tag.
 */
package com.ixvoro.android.zcjb.activity.privatePolicy

import com.ixvoro.android.zcjb.log.DevLog
import rx.functions.Action1

internal object ErrorLogAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(error: Throwable) {
        DevLog.error("SystemPermissionActivity", "权限申请异常")
    }
}
