/*
 * Declares both sides of the valid-sign chart screen: the view takes either a built UI bean or an
 * error text, and the presenter, which is also Refreshable, starts a load for a bill request and
 * site, with an optional date.
 */
package com.ixvoro.android.zcjb.activity.operation.validsign;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.ValidSignChartActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;

import org.joda.time.DateTime;

/**
 * Pairs the valid-sign chart with its presenter.
 */
public interface ValidSignChartContract {
    interface View {
        void showValidSignData(ValidSignChartActivityUIBean uiBean);

        void showError(String message);
    }

    interface Presenter extends Refreshable {
        void loadSiteChart(ZcjbSiteBillReqBean request, int mode, int dateType, String siteCode);

        void loadSiteChart(ZcjbSiteBillReqBean request, int mode, int dateType, String siteCode, DateTime date);
    }
}
