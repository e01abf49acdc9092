/*
 * Pairs the monthly problem chart screen with its presenter: the view receives a finished UI bean
 * or an error message, and the presenter takes the selected date and a time range with two int
 * selectors and inherits refresh from Refreshable.
 */
package com.ixvoro.android.zcjb.activity.operation.problem;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.ProblemChartActivityUIBean;

import org.joda.time.DateTime;

public interface ProblemContract {

    interface View {

        void showDetail(ProblemChartActivityUIBean chartUIBean);

        void showError(String errorMsg);

    }

    interface Presenter extends Refreshable {

        void setDate(DateTime time);

        void loadDetail(DateTime startTime, DateTime endTime, int queryType, int type);
    }
}
