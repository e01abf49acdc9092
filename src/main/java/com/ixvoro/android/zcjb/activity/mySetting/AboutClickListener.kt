/*
 * Opens MySettingAboutActivity through the ActivityStack jump builder when the settings screen's
 * About row is clicked.
 */
package com.ixvoro.android.zcjb.activity.mySetting

import android.view.View
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.util.DebouncedClickListener

class AboutClickListener : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        ActivityStack.jump().findActivity(MySettingAboutActivity::class.java).start()
    }
}
