/*
 * Declares the view and presenter roles for the customer chart screen: the view receives either an
 * error message or chart rows plus a total count.
 */
package com.ixvoro.android.zcjb.activity.customer.chart;

import com.ixvoro.android.zcjb.activity.base.ContextProvider;
import com.ixvoro.android.zcjb.activity.base.Dismissible;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;

import java.util.List;

public interface ChartContract {
    interface View extends ContextProvider {

        void showError(String msg);

        void showChartData(List<ChartUIBean> data, int totalCount);
    }

    interface Presenter extends Dismissible {

    }
}
