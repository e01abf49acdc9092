/*
 * Shows a full-screen prompt for a locked site that the back key cannot dismiss, leaving the user
 * two ways out: opening the site balance screen or logging out. onCreate binds the layout,
 * stretches the container to the display size and wires both buttons. Logout clears the stored
 * session and reports the sign-off to Umeng. It then finishes this screen, starts LoginActivity
 * through ActivityStack, and finishes every activity the stack holds.
 */
package com.ixvoro.android.zcjb.activity.base.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.login.LoginActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.activity.my.site.balance.SiteBalanceActivity
import com.ixvoro.android.zcjb.config.AppPrefs
import com.ixvoro.android.zcjb.databinding.ActivitySiteLockDialogBinding
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.umeng.analytics.MobclickAgent

class SiteLockDialogActivity : FragmentActivity() {

    lateinit var binding: ActivitySiteLockDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_site_lock_dialog)
        setContentView(binding.root)

        adjustDialogSize()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.btnSiteBalance.setOnClickListener(SiteBalanceClickListener())

        binding.btnLogout.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                DevLog.info("UserBean", "站点锁定登出")
                AppPrefs.getInstance().logout()
                AppPrefs.getInstance().enterApp = false
                AppPrefs.trimReceivedMessages()
                //友盟统计点
                MobclickAgent.onProfileSignOff()
                finish()
                ActivityStack.jump()
                        .findActivity(LoginActivity::class.java)
                        .setFlags(5)
                        .start()
                // Runs after LoginActivity has been requested and closes each activity
                // ActivityStack tracks, so no earlier screen is left to return to.
                ActivityStack.getInstance().activities.forEach { it.finish() }
            }
        })
    }

    /**
     * 通过在代码中控制Dialog大小
     */
    private fun adjustDialogSize() {
        //获取Dialog布局
        val llContainer = binding.llContainer

        //获取屏幕尺寸
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val widthPixels: Int
        val heightPixels: Int
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        widthPixels = metrics.widthPixels
        heightPixels = metrics.heightPixels

        //修改Dialog大小
        val params = llContainer.layoutParams as FrameLayout.LayoutParams
        // Sizes come from the full display metrics less one pixel. For example, a 1080x2340
        // display gives a 1079x2339 container.
        params.width = widthPixels - 1
        params.height = heightPixels - 1
        llContainer.layoutParams = params
    }

    /**
     * Left empty so back never closes the dialog; only the two buttons leave it.
     */
    override fun onBackPressed() {
        //禁用返回键
    }

    /**
     * 站点余额点击监听
     */
    class SiteBalanceClickListener : DebouncedClickListener() {
        override fun onSingleClick(v: View?) {
            val bundle = Bundle()
            // The balance screen receives isLockSite = true in its extras bundle.
            bundle.putBoolean("isLockSite", true)
            ActivityStack.jump().findActivity(SiteBalanceActivity::class.java)
                    .setBundle(bundle)
                    .start()
        }
    }
}
