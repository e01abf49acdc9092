package com.ixvoro.android.zcjb.view.check.site;

import com.ixvoro.android.zcjb.model.bean.request.SiteCheckReqBean;
import com.ixvoro.android.zcjb.view.bean.SiteCheckUIBean;

import java.util.List;

/**
 * 站点考核: the site's daily dispatch, sign and speed figures of a month.
 */
public class SiteCheckContract {

    interface ActivityContract {
        void onDataLoaded(List<SiteCheckUIBean> list);

        void onLoadFailed(String message);
    }

    interface SitePresenter {
        void loadData(SiteCheckReqBean bean, int refreshType);
    }
}
