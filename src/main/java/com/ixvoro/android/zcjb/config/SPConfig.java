package com.ixvoro.android.zcjb.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.config.bean.UserBean;

/**
 * Settings kept per device: the storage and camera permission switches of the privacy screens and
 * the time of the last successful goods application. The current user is AppPrefs's.
 */
public class SPConfig {

    private static final String PREFS_NAME = "zcjb_sp_config";
    private static final String KEY_STORE_PERMISSION_STATUS = "store_permission_status";
    private static final String KEY_CAMERA_PERMISSION_STATUS = "camera_permission_status";
    private static final String KEY_SUBMIT_GOODS_APPLY_SUCCESS_TIME = "submit_goods_apply_success_time";

    private static final SPConfig instance = new SPConfig();

    public static SPConfig getInstance() {
        return instance;
    }

    private SPConfig() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public UserBean getCurrentUser() {
        return AppPrefs.getInstance().getCurrentUser();
    }

    public boolean isStorePermissionStatus() {
        return prefs().getBoolean(KEY_STORE_PERMISSION_STATUS, false);
    }

    public void setStorePermissionStatus(boolean granted) {
        prefs().edit().putBoolean(KEY_STORE_PERMISSION_STATUS, granted).apply();
    }

    public boolean isCameraPermissionStatus() {
        return prefs().getBoolean(KEY_CAMERA_PERMISSION_STATUS, false);
    }

    public void setCameraPermissionStatus(boolean granted) {
        prefs().edit().putBoolean(KEY_CAMERA_PERMISSION_STATUS, granted).apply();
    }

    /** Millis of the last successful submit; 0 when none blocks a new one. */
    public long getSubmitGoodsApplySuccessTime() {
        return prefs().getLong(KEY_SUBMIT_GOODS_APPLY_SUCCESS_TIME, 0L);
    }

    public void setSubmitGoodsApplySuccessTime(long time) {
        prefs().edit().putLong(KEY_SUBMIT_GOODS_APPLY_SUCCESS_TIME, time).apply();
    }
}
