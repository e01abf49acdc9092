/*
 * Shows the privacy screen, whose three rows open the system-permission screen, the privacy policy
 * page and the user agreement page. Before it opens the permission screen, the click handler saves
 * the current storage and camera grant state in SPConfig. SystemPermissionActivity later compares
 * these saved flags with the live grants when it resumes.
 */
package com.ixvoro.android.zcjb.activity.privatePolicy

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.tbruyelle.rxpermissions.RxPermissions

class PrivateAboutActivity : BaseActivity() {

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun refreshData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_about)
        val toolbar = findViewById<Toolbar>(R.id.tb_private_about)
        toolbar.title = "隐私"
        setupToolbar(toolbar)

        findViewById<RelativeLayout>(R.id.rl_private_system_permission).setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {

                val rxPermissions = RxPermissions(this@PrivateAboutActivity)
                // Storage counts as granted only when both write and read are granted. For
                // example, if write is granted and read is denied, false is stored.
                val isStoreGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                // These flags are written before the jump because
                // SystemPermissionActivity.checkPermissions restarts the app when a stored true no
                // longer matches a live grant.
                SPConfig.getInstance().setStorePermissionStatus(isStoreGranted)
                SPConfig.getInstance().setCameraPermissionStatus(rxPermissions.isGranted(Manifest.permission.CAMERA))
                ActivityStack.jump().to(SystemPermissionActivity::class.java).start()
            }
        }
        )

        // The policy and agreement rows use their own listener classes, which open the web view
        // pages.
        findViewById<RelativeLayout>(R.id.rl_private_policy).setOnClickListener(PolicyClickListener())

        findViewById<RelativeLayout>(R.id.rl_private_user).setOnClickListener(UserAgreementClickListener())
    }

}
