/*
 * Shows two switches that reflect the live storage and camera grants and lets the user request a
 * missing permission or open app settings to revoke one. onCreate binds the views and
 * RxPermissions, sets the switch states, then attaches the listeners. onResume compares the cached
 * flags in SPConfig with the live grants and restarts the app if a cached grant has been revoked.
 * Permission results update both switches and both cached flags, and when a request completes the
 * switches are synced again.
 */
package com.ixvoro.android.zcjb.activity.privatePolicy

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.util.AppHelper
import com.ixvoro.android.zcjb.util.AppSettingsUtil
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.tbruyelle.rxpermissions.Permission
import com.tbruyelle.rxpermissions.RxPermissions

/**
 * 系统权限界面
 */
class SystemPermissionActivity : BaseActivity() {

    lateinit var switchStore: SwitchCompat
    lateinit var switchCamera: SwitchCompat
    /**
     * The storage switch shows on only when both entries are granted.
     */
    val storePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    lateinit var rxPermissions: RxPermissions

    override fun initData(savedInstanceState: Bundle?) {}

    override fun refreshData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_permission)
        initViews()
        syncSwitchStates()
        bindSwitchListeners()
    }

    private fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.tb_system_permission)
        toolbar.title = "系统权限"
        setupToolbar(toolbar)

        switchStore = findViewById(R.id.switch_system_store)
        switchCamera = findViewById(R.id.switch_system_camera)
        rxPermissions = RxPermissions(this)
    }

    private fun bindSwitchListeners() {
        switchStore.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                // The click has already toggled the switch, so isChecked holds the new state.
                // Turning it on requests the permissions, and turning it off opens the app
                // settings, where the user can revoke them.
                if (switchStore.isChecked) {
                    requestPermissions(storePermissions)
                } else {
                    AppSettingsUtil.openSettings(this@SystemPermissionActivity)
                }
            }
        })

        switchCamera.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                if (switchCamera.isChecked) {
                    requestPermissions(cameraPermissions)
                } else {
                    AppSettingsUtil.openSettings(this@SystemPermissionActivity)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the user comes back from settings or from the request dialog, so
        // changes made in settings are detected here.
        checkPermissions()
    }

    /**
     * 校验系统授权是否与缓存一致
     */
    private fun checkPermissions() {
        // A cached true with a live denial restarts the app and skips the switch sync. For
        // example, storage cached as granted while READ is now denied causes a restart. A cached
        // false never causes a restart.
        if (SPConfig.getInstance().isStorePermissionStatus) {
            if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AppHelper.restartApp()
                return
            } else if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AppHelper.restartApp()
                return
            }
        }
        if (SPConfig.getInstance().isCameraPermissionStatus) {
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                AppHelper.restartApp()
                return
            }
        }
        syncSwitchStates()
    }

    private fun requestPermissions(arrays: Array<String>) {
        // requestEach emits one Permission per requested name, so for storage the handler can run
        // twice. Errors go to ErrorLogAction. On completion the switches are synced again, which
        // also turns back off a switch the user turned on when its permission was denied.
        rxPermissions.requestEach(*arrays)
            .subscribe({ permission: Permission ->
                if (permission.granted) {
                    // Both switches and both flags are recomputed from the live grants rather than
                    // from the emitted permission, so any grant refreshes the cache for both
                    // groups.
                    switchStore.isChecked = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                    switchCamera.isChecked = rxPermissions.isGranted(Manifest.permission.CAMERA)
                    SPConfig.getInstance().setStorePermissionStatus(switchStore.isChecked)
                    SPConfig.getInstance().setCameraPermissionStatus(switchCamera.isChecked)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    AlertDialog.Builder(this@SystemPermissionActivity)
                        .setMessage("请您重新启动应用并同意权限以使应用正常运行")
                        .setPositiveButton("退出应用") { dialog, which ->
                            finish()

                            val activities = ActivityStack.getInstance().activities
                            for (activity in activities) {
                                activity.finish()
                            }
                        }
                        .setCancelable(false)
                        .show()
                } else {
                    // The permission was denied and no rationale applies, as after the user chose
                    // not to be asked again. The only option is to open settings.
                    AlertDialog.Builder(this@SystemPermissionActivity)
                        .setMessage("请前往设置页面开启权限以使应用正常运行")
                        .setPositiveButton("去设置") { dialog, which -> AppSettingsUtil.openSettings(this@SystemPermissionActivity) }
                        .setCancelable(false)
                        .show()
                }
            }, ErrorLogAction, { syncSwitchStates() })
    }

    /**
     * This reads the live grants only and never writes SPConfig, so the cache changes only after a
     * request result or a visit to PrivateAboutActivity.
     */
    private fun syncSwitchStates() {
        switchStore.isChecked = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        switchCamera.isChecked = rxPermissions.isGranted(Manifest.permission.CAMERA)
    }

    companion object
}
