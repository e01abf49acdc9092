/*
 * Sends a MobclickAgent event with id google_firebase and the value fEvent, a full-width colon,
 * then fContent.
 */
package com.ixvoro.android.zcjb.log;

import com.ixvoro.android.zcjb.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

public class FirebaseEvent {

    public static void trackFirebaseEvent(String fEvent, String fContent) {
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "google_firebase", fEvent + "：" + fContent);
    }
}
