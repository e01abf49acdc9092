/*
 * Holds the captcha settings in one object whose setters each return it, so calls can be chained,
 * while the getters hand the values to the captcha code.
 */
package com.ixvoro.android.verify;

import android.text.TextUtils;

import com.ixvoro.android.zcjb.config.UrlConfig;

public final class VerifyConfig {

    private String appKey = "";
    /**
     * Starts at 10 and no method here changes it, so getMaxRetryCount returns 10.
     */
    private int maxRetryCount = 10;
    private boolean testMode = false;
    private int placeholderRes = R.drawable.verify_lib_placeholder;
    private boolean autoDismiss = false;
    /**
     * Starts as rotate_pic until setVerifyType replaces it; a null passed in is stored as it is.
     */
    private String verifyType = "rotate_pic";
    /**
     * Null at first, which makes getHost build the address from the server setting.
     */
    private String host;

    public VerifyConfig() {

    }

    /**
     * Returns this for chaining, for example new VerifyConfig().setAppKey(key).setTestMode(true).
     */
    public VerifyConfig setAppKey(String key) {
        appKey = key;
        return this;
    }

    public VerifyConfig setVerifyType(String type) {
        verifyType = type;
        return this;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public VerifyConfig setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public VerifyConfig setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getHost() {
        // A null or empty host falls back to the captcha server under the server setting.
        if (TextUtils.isEmpty(host)) {
            return UrlConfig.getServerUrl() + "captcha/";
        } else {
            return host;
        }
    }


}
