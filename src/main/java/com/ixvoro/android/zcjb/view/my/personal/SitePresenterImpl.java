/*
 * Fetches the login info, maps its site part onto a display bean and gives that to the view, or
 * reports a failure without detail. The mapping is a static step that tolerates partial answers,
 * so a successful request always yields a bean. destroy hands disposal of pending requests to the
 * service.
 */
package com.ixvoro.android.zcjb.view.my.personal;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.bean.SiteUIBean;
import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.model.bean.response.LoginInfoResBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

public class SitePresenterImpl implements PersonalContract.SitePresenter {
    private PersonalContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public SitePresenterImpl(PersonalContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void loadSiteInfo() {
        service.getLoginInfo(new RequestService.ResultCallback<LoginInfoResBean>() {
            @Override
            public void onSuccess(LoginInfoResBean info) {
                view.showSiteInfo(toSiteUIBean(info));
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The error code and message are dropped; the view only learns that the request
                // failed.
                view.onRequestFailed();
            }
        });
    }

    @Override
    public void destroy() {
        service.disposeAll();
    }

    private static SiteUIBean toSiteUIBean(LoginInfoResBean info) {
        SiteUIBean bean = new SiteUIBean();
        // Any missing level gives an empty bean rather than null, so showSiteInfo never receives
        // null from here.
        if (info == null || info.data == null || info.data.siteVO == null) {
            return bean;
        }
        bean.siteName = info.data.siteVO.siteName;
        bean.siteNum = info.data.siteVO.siteCode;
        bean.siteBelong = info.data.siteVO.superiorSiteName;
        // 29 and 32 are the first- and second-level sites, as the site balance screen names them.
        if (info.data.siteVO.siteType == 29) {
            bean.siteType = BaseApplication.getAppContext().getString(R.string.tier_1_site);
        } else if (info.data.siteVO.siteType == 32) {
            bean.siteType = BaseApplication.getAppContext().getString(R.string.tier_2_site);
        }
        // A siteType other than 29 or 32 matches neither branch and leaves bean.siteType unset, so
        // the screen gets null for it.
        bean.siteResponsiblePerson = info.data.siteVO.principal;
        bean.phone = info.data.siteVO.phone;
        return bean;
    }

}
