/*
 * Pairs the personal info screen with its presenter: the presenter loads the signed-in site, and
 * the view gets either a display bean or a bare failure call.
 */
package com.ixvoro.android.zcjb.view.my.personal;

import com.ixvoro.android.zcjb.activity.bean.SiteUIBean;
import com.ixvoro.android.zcjb.model.bean.response.LoginInfoResBean;

/**
 * 个人信息: the site of the signed-in account.
 */
public class PersonalContract {

    interface ActivityContract {
        void showSiteInfo(SiteUIBean siteUIBean);

        void onRequestFailed();
    }

    interface SitePresenter {
        void loadSiteInfo();

        void destroy();
    }
}
