/*
 * Opens HelpActivity through ActivityStack's jump builder; MySettingFragment attaches it to the
 * help row only when help is flagged visible.
 */
package com.ixvoro.android.zcjb.activity.mySetting

import android.view.View
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.activity.my.help.HelpActivity
import com.ixvoro.android.zcjb.util.DebouncedClickListener

class HelpClickListener : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        ActivityStack.jump().findActivity(HelpActivity::class.java).start()
    }
}
