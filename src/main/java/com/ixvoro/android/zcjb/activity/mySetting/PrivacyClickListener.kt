/*
 * Records a developer event for the privacy click, then opens PrivateAboutActivity through
 * ActivityStack's jump builder, the same navigation path the other settings-row listeners use.
 */
package com.ixvoro.android.zcjb.activity.mySetting

import android.view.View
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.activity.privatePolicy.PrivateAboutActivity
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.util.DebouncedClickListener

class PrivacyClickListener : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        DevLog.trackDevelopEvent("隐私")
        ActivityStack.jump().findActivity(PrivateAboutActivity::class.java)
            .start()
    }

}
