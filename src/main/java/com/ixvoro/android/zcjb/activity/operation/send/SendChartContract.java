/*
 * Defines the two sides of the send chart screen. The presenter loads site bill data and weight
 * pie data, and inherits refresh from Refreshable. The view receives a built UI bean, an empty
 * state or an error message.
 */
package com.ixvoro.android.zcjb.activity.operation.send;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.PieChartUiBean;
import com.ixvoro.android.zcjb.activity.bean.SendChartActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.WeightPieReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;

public interface SendChartContract {

    interface   SendChartPresenter extends Refreshable {
        void loadSiteChart(ZcjbSiteBillReqBean siteCode, int type, String dateTypeStr);

        void loadWeightPie(WeightPieReqModel model);
    }

    interface SendChartView {
        void showSendChart(SendChartActivityUIBean uiBean);

        void showPieChart(PieChartUiBean uiBean);

        void showEmpty(String message);

        void showError(String message);

    }


}
