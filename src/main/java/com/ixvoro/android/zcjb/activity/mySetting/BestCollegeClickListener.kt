/*
 * Opens BestCollegeActivity through ActivityStack's jump builder; MySettingFragment attaches it
 * only when the best-college row is flagged visible.
 */
package com.ixvoro.android.zcjb.activity.mySetting

import android.view.View
import com.ixvoro.android.zcjb.activity.bestCollege.BestCollegeActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.util.DebouncedClickListener

class BestCollegeClickListener : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        ActivityStack.jump().findActivity(BestCollegeActivity::class.java).start()
    }
}
