/*
 * Logs a developer event and then opens TogetherExpressDialog through the ActivityStack jump
 * builder when the rlMyTogetherExpress row is clicked.
 */
package com.ixvoro.android.zcjb.activity.mySetting

import android.view.View
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.util.DebouncedClickListener

class ShareAuthClickListener : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        DevLog.trackDevelopEvent("共配授权")
        ActivityStack.jump().findActivity(TogetherExpressDialog::class.java).start()
    }
}
