/*
 * Pairs the illegal-use chart screen with its presenter. The presenter loads the chart series per
 * day or per month and, in a separate call, the day totals. The view gets one UI bean or an error
 * message, and destroy closes the presenter.
 */
package com.ixvoro.android.zcjb.view.operation.illegal.chart;

import com.ixvoro.android.zcjb.model.bean.request.IllegalCountReqBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.view.bean.IllegalChartActivityUIBean;
import org.joda.time.DateTime;

/**
 * 违规使用: bills embezzled, bills of others used and bills not used, per day or month.
 */
public class IllegalChartContract {

    interface IllegalChartView {
        void showData(IllegalChartActivityUIBean uiBean);

        void showError(String message);
    }

    interface Presenter {
        void loadDailyData(ZcjbSiteBillReqBean req, int pageIndex, int dateType);

        void loadMonthlyData(ZcjbSiteBillReqBean req, int pageIndex, int dateType);

        void loadIllegalCount(IllegalCountReqBean req);

        void destroy();
    }
}
