/*
 * Handles the logout button: clears the stored session and enter-app flag, trims received
 * messages, reports the sign-off to Umeng, opens LoginActivity with request code 5, and then
 * finishes every activity listed by ActivityStack.
 */
package com.ixvoro.android.zcjb.activity.mySetting

import android.view.View
import com.ixvoro.android.zcjb.activity.login.LoginActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.config.AppPrefs
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.umeng.analytics.MobclickAgent

class LogoutClickListener : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        DevLog.info("UserBean", "我的页登出")
        AppPrefs.getInstance().logout()
        // Clearing isEnterApp alongside logout leaves both stored login states reset before
        // LoginActivity opens.
        AppPrefs.getInstance().isEnterApp = false

        AppPrefs.trimReceivedMessages()

        // 友盟的统计
        MobclickAgent.onProfileSignOff()

        // 跳转到登陆页
        ActivityStack.jump().findActivity(LoginActivity::class.java).withRequestCode(5).start()

        // 销毁栈中所有页面
        val stack = ActivityStack.getInstance()
        for (activity in stack.activities) {
            activity.finish()
        }
    }
}
