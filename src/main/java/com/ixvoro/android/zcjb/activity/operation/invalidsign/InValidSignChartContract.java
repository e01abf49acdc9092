/*
 * Defines how the invalid-sign chart screen and its presenter talk to each other: the presenter
 * loads data for a request and a date choice, then answers through showChart with a filled UI bean
 * or through showError on failure. The presenter also inherits refresh from Refreshable.
 */
package com.ixvoro.android.zcjb.activity.operation.invalidsign;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.InValidSignChartActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;

import org.joda.time.DateTime;

public interface InValidSignChartContract {

    interface ChartView {
        void showChart(InValidSignChartActivityUIBean uiBean);
        void showError(String error);
    }

    interface ChartPresenter extends Refreshable {
        void loadByDate(@NonNull ZcjbSiteBillReqBean requestModel,
                        int dateType,
                        DateTime date, @NonNull String minYearMonthNum);

        void loadByDay(@NonNull ZcjbSiteBillReqBean requestModel,
                       int dateType,
                       @NonNull String datePattern);
    }
}
