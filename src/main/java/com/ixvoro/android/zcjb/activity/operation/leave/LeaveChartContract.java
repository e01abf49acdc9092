/*
 * Pairs a leave chart view, which receives either a built chart bean or an error string, with a
 * presenter that only has to support refresh.
 */
package com.ixvoro.android.zcjb.activity.operation.leave;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.LeaveChartActivityUIBean;

public interface LeaveChartContract {
    /**
     * 请求结果的回调，VIEW层使用
     *
     */
    interface View {
        void showChart(LeaveChartActivityUIBean chartBean);

        void showError(String error);
    }

    interface Presenter extends Refreshable {

    }
}
