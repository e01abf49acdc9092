package com.test.sdklibrary.config;

import android.app.Application;

import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.config.WxConfig;

/**
 * Settings of the account SDK for this app.
 */
public class UcConstants {

    /**
     * Set by UcLoginActivity; UcSpConfig and NetworkUtils need it.
     */
    public static Application application;

    /**
     * The app's name at the account server.
     */
    public static String appId = "zcjb";

    /**
     * The app key at the captcha server.
     */
    public static String appKey = "zcjb";

    /**
     * The WeChat app id (the app's, so that its WXEntryActivity gets the answer).
     */
    public static String appSecret = WxConfig.getWxAppId();

    public static String appChannel = "站长管家";

    /**
     * The captcha type shown before a password login.
     */
    public static String rotatePic = "rotate_pic";

    public static String privacyPolicyTitle = "隐私政策";

    public static String userAgreementTitle = "用户协议";

    /**
     * The privacy policy page.
     */
    public static String sessionToken = UrlConfig.getServerUrl() + "web/privacy";

    /**
     * The user agreement page.
     */
    public static String ticketUrl = UrlConfig.getServerUrl() + "web/agreement";

    /**
     * Test environment (test server lines, captcha test mode, mini-program preview).
     */
    public static boolean ticketEnabled = false;

    public static boolean debugMode = false;

    /**
     * Shows the agreement line that must be ticked before logging in.
     */
    public static boolean registerEnabled = true;

    /**
     * A drawable shown as the environment badge; 0 shows none.
     */
    public static int environment = 0;

    /**
     * The login mode the screen starts in: 0 星辰账号, 1 域账号.
     */
    public static int retryCount = 0;
}
