package com.ixvoro.android.kit.core;

import android.app.Activity;

/**
 * Records which page the user opens. No analytics service is in this build, so each visit goes to the kit's log.
 */
public class PageTracker extends BaseKit {

    PageTracker() {
    }

    /**
     * Logs the activity and the page title it shows.
     */
    public String trackPage(Activity activity, String title) {
        return log("page", isNull(activity) ? null : activity.getClass().getSimpleName(), title);
    }
}
