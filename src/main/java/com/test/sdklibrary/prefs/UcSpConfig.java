/*
 * Process-wide store for login settings in the private SharedPreferences file UcLoginShare. User
 * name, order user name, password and session are encrypted with EncryptUtil before saving and
 * decrypted on reading. The server base URL and the policy flag are kept as plain values. The
 * single instance is created lazily on the first getInstance call, which needs
 * UcConstants.application to be set already.
 */
package com.test.sdklibrary.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.crypto.EncryptUtil;
import com.test.sdklibrary.config.UcConstants;

public class UcSpConfig {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UcSpConfig instance = null;
    private SharedPreferences prefs = null;

    private UcSpConfig() {
        // The preferences file is opened here, so this throws if UcConstants.application is still
        // null.
        prefs = UcConstants.application.getSharedPreferences("UcLoginShare", Context.MODE_PRIVATE);
    }

    public static UcSpConfig getInstance() {
        if (instance == null) {
            synchronized (UcSpConfig.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new UcSpConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 保存用户名
     */
    public void saveUserName(String userCode) {
        try {
            String strUser = userCode;
            // Null or empty input is stored as is, unencrypted, which is why the getters only
            // decrypt non-empty values.
            if (!TextUtils.isEmpty(strUser)) {
                strUser = EncryptUtil.encrypt("<ENCRYPT_KEY>", strUser);
            }
            prefs.edit().putString("uc_key_username", strUser).apply();
        } catch (Exception ex) {
            Log.e("UcSpConfig", "saveUserCode error", ex);
        }
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        try {
            // An absent key reads as "", which is returned without decryption; null is returned
            // only after a read or decryption failure has been logged.
            String strUser = prefs.getString("uc_key_username", "");
            if (!TextUtils.isEmpty(strUser)) {
                strUser = EncryptUtil.decrypt("<ENCRYPT_KEY>", strUser);
            }
            return strUser;
        } catch (Exception ex) {
            Log.e("UcSpConfig", "getUserCode error", ex);
        }
        return null;
    }

    /**
     * 保存下单用户名
     */
    public void saveBestUserName(String user) {
        try {
            String strUser = user;
            if (!TextUtils.isEmpty(strUser)) {
                strUser = EncryptUtil.encrypt("<ENCRYPT_KEY>", strUser);
            }
            prefs.edit().putString("uc_key_best_username", strUser).apply();
        } catch (Exception ex) {
            Log.e("UcSpConfig", "saveUserCode error", ex);
        }
    }

    /**
     * 获取下单用户名
     */
    public String getBestUserName() {
        try {
            String strUser = prefs.getString("uc_key_best_username", "");
            if (!TextUtils.isEmpty(strUser)) {
                strUser = EncryptUtil.decrypt("<ENCRYPT_KEY>", strUser);
            }
            return strUser;
        } catch (Exception ex) {
            Log.e("UcSpConfig", "getUserCode error", ex);
        }
        return null;
    }

    /**
     * 保存密码
     */
    public void savePassword(String password) {
        try {
            String pwd = password;
            if (!TextUtils.isEmpty(pwd)) {
                pwd = EncryptUtil.encrypt("<ENCRYPT_KEY>", pwd);
            }

            prefs.edit().putString("uc_key_password", pwd).apply();
        } catch (Exception ex) {
            Log.e("UcSpConfig", "savePassword error", ex);
        }

    }

    /**
     * 获取密码
     */
    public String getPassword() {
        try {
            String pwd = prefs.getString("uc_key_password", "");
            if (!TextUtils.isEmpty(pwd)) {
                pwd = EncryptUtil.decrypt("<ENCRYPT_KEY>", pwd);
            }
            return pwd;
        } catch (Exception ex) {
            Log.e("UcSpConfig", "getPassword error", ex);
        }
        return null;
    }

    /**
     * 保存Session
     */
    public void saveSession(String session) {
        try {
            String sessionTmp = session;
            if (!TextUtils.isEmpty(sessionTmp)) {
                sessionTmp = EncryptUtil.encrypt("<ENCRYPT_KEY>", sessionTmp);
            }
            // Unlike the other encrypted setters, a failure here is dropped without a log entry.
            prefs.edit().putString("key_session", sessionTmp).apply();
        } catch (Exception ex) {
        }
    }

    /**
     * 获取Session
     */
    public String getSession() {
        try {
            String sessionTmp = prefs.getString("key_session", "");
            if (!TextUtils.isEmpty(sessionTmp)) {
                sessionTmp = EncryptUtil.decrypt("<ENCRYPT_KEY>", sessionTmp);
            }
            return sessionTmp;
        } catch (Exception ex) {
        }
        // Read failures are not logged; null here means an exception occurred, while "" means no
        // session has been saved.
        return null;
    }

    /**
     * 保存全局域名
     */
    public void saveServerBaseUrl(String serverUrl) {
        // Stored unencrypted and used as given; a null URL removes the entry, so later reads fall
        // back to the default.
        prefs.edit().putString("key_server_base_url", serverUrl).apply();
    }

    /**
     * 获取全局域名
     */
    public String getServerBaseUrl() {
        //默认测试环境域名
        String defUrl = UcConstants.ticketEnabled ? "http://uc-dev.example/" : "https://uc.example/";
        // The default is chosen from UcConstants.ticketEnabled on each call and is used only while
        // no URL has been saved.
        return prefs.getString("key_server_base_url", defUrl);
    }

    /**
     * 已经同过隐私政策
     */
    public boolean isPolicyChecked() {
        // Reads false until setPolicyChecked has stored a value.
        return prefs.getBoolean("key_policy_check", false);
    }

    /**
     * 隐私政策
     */
    public void setPolicyChecked(boolean checked) {
        prefs.edit().putBoolean("key_policy_check", checked).apply();
    }


}
