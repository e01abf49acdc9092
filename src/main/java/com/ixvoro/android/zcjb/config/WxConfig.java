package com.ixvoro.android.zcjb.config;

/**
 * WeChat settings: the app id registered with the WeChat open platform, and the time of the last
 * goods application that came back without a result (SubmitGoodsApplyActivity waits 3 s after it).
 */
public class WxConfig {

    private static final String WX_APP_ID = "wx_zcjb_app";

    public static long wxLastUpdateTime = 0L;

    /** The app id as the Kotlin screens read it (WxConfig.wxAppId). */
    public static final String wxAppId = WX_APP_ID;

    public static String getWxAppId() {
        return WX_APP_ID;
    }
}
