/*
 * Defines the two sides of the send-detail chart screen: a view that shows either an error message
 * or a list of chart points with a total count, and a presenter that can be dismissed.
 */
package com.ixvoro.android.zcjb.activity.operation.second.chart;

import com.ixvoro.android.zcjb.activity.base.ContextProvider;
import com.ixvoro.android.zcjb.activity.base.Dismissible;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;

import java.util.List;

public interface ChartContract {
    interface Presenter extends Dismissible {
    }

    interface View extends ContextProvider {
        /**
         * 展示错误信息
         * @param error
         */
        void showError(String error);

        /**
         * 显示图
         * @param list
         */
        void showChart(List<ChartUIBean> list, int total);
    }
}
