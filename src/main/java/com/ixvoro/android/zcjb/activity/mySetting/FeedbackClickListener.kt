/*
 * Records a developer event for the feedback click first, then opens FeedBackActivity through
 * ActivityStack's jump builder, as the other settings-row listeners do.
 */
package com.ixvoro.android.zcjb.activity.mySetting

import android.view.View
import com.ixvoro.android.zcjb.activity.feedback.FeedBackActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.util.DebouncedClickListener

class FeedbackClickListener : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        DevLog.trackDevelopEvent("意见反馈")
        ActivityStack.jump().findActivity(FeedBackActivity::class.java).start()
    }
}
