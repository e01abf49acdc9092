/*
 * Pairs the dispatch-count chart screen with its presenter: the presenter takes a date-range
 * request and answers through showChart or showError, and its refresh comes from Refreshable.
 */
package com.ixvoro.android.zcjb.activity.operation.outsend;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.OutSendChartActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;

public interface OutSendContract {
    interface View {

        void showChart(OutSendChartActivityUIBean outSendChartActivityUIBean);

        void showError(String message);
    }

    interface Presenter extends Refreshable {

        void loadChart(ZcjbSiteBillReqBean request);
    }
}
