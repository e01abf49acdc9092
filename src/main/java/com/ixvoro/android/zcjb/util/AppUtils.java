/*
 * Lazily creates one shared instance that caches the app's version code and name, read from the
 * package manager on first use. It also builds a device identifier and offers static helpers for
 * toasts, named thread factories, an auth query string and a printable-ASCII check. The identifier
 * is the system Android ID with a prefix when that ID can be read. Otherwise it is a prefixed
 * random UUID that is stored in AppPrefs and reused on later calls. The version caches are
 * instance fields, so callers share them only through getInstance.
 */
package com.ixvoro.android.zcjb.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.blankj.utilcode.util.ToastUtils;

import java.util.UUID;
import java.util.concurrent.ThreadFactory;

public class AppUtils {

    /**
     * volatile makes sure another thread sees a fully constructed object once the reference is
     * non-null, which double-checked locking in getInstance depends on.
     */
    private volatile static AppUtils instance; //声明成 volatile

    public static AppUtils getInstance() {
        // The outer check skips locking once the instance exists, and the inner check under the
        // lock stops two racing threads from each creating one.
        if (instance == null) { //双重检查
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    private AppUtils() {
    }

    private String versionName = null;

    private String cachedId = null;


    /**
     * -1 means the version code has not been loaded yet.
     */
    int versionCode = -1;

    public int getVersionCode() {
        if (versionCode != -1) return versionCode;
        try {
            PackageManager pm = BaseApplication.getAppContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed lookup returns 0 but leaves the cache at -1, so the next call tries the
            // package manager again.
            return 0;
        }
        return versionCode;
    }

    public boolean isScreenOn2() {
        PowerManager pm = (PowerManager) BaseApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
        if(pm.isScreenOn()){
            return true;
        }
        return false;
    }

    public String getVersionName() {
        // null means not loaded, so if the lookup fails or the package has no versionName, every
        // call queries again and returns null.
        if (versionName != null) return versionName;

        try {
            PackageManager pm = BaseApplication.getAppContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceId() {
        try {
            // An empty result or an exception falls through to the persisted UUID below.
            String uid = Settings.System.getString(BaseApplication.getAppContext().getContentResolver(),Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(uid)) {
                return "androidId_198_"+uid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getOrCreateUuid();
    }

    public String getOrCreateUuid() {
        // Generated once and saved, so later calls return the same value until the stored
        // preference is cleared.
        String mUuId = AppPrefs.getInstance().getUuid();
        if (TextUtils.isEmpty(mUuId)) {
            mUuId = "uuid_198_"+UUID.randomUUID().toString();
            AppPrefs.getInstance().setUuid(mUuId);
        }
        return mUuId;
    }

    public static void showToast(final String msg) {
        ToastUtils.showShort(msg);
    }

    public static ThreadFactory createThreadFactory(final String name,
                                                    final boolean daemon) {
        // Every thread from one factory gets the same name and the same daemon flag.
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(daemon);
                return t;
            }
        };
    }

    public static String getAuthParams() {
        // getCurrentUser() must not return null here, and a null token is appended as the text
        // "null".
        String token = AppPrefs.getInstance().getCurrentUser().token;
        StringBuilder builder = new StringBuilder();
        builder.append("token=");
        builder.append(token);
        builder.append("&package_name=");
        builder.append("com.ixvoro.android.zcjb");
        return builder.toString();
    }

    /**
     * Returns whether a specified string consists only of printable ASCII characters (ASCII 32 - ASCII 126).
     *
     * @param s A string to test.
     * @return Whether {@code s} consists only of printable ASCII characters.
     */
    public static boolean isPrintableAscii(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0, len = s.length(); i < len; i++) {
            char c = s.charAt(i);
            // Allowed range is 0x20 to 0x7E inclusive, so the empty string passes and returns
            // true.
            if (c <= 0x1F || c >= 0x7F) {
                return false;
            }
        }
        return true;
    }
}
