/*
 * Pairs the old unsigned-bills screen with its presenter: the presenter steps the shown day
 * forward or back and loads that day's counts, and the view gets either the counts or an error.
 */
package com.ixvoro.android.zcjb.view.operation.unsign;

import com.ixvoro.android.zcjb.model.bean.request.UnsignReqModel;
import com.ixvoro.android.zcjb.model.bean.response.UnsignResModel;
import org.joda.time.DateTime;

/**
 * 未签收 (old page): dispatched and undispatched unsigned bills of a day.
 */
public class ArriveChartContract {

    interface ArriveChartView {
        void showCounts(UnsignResModel res);

        void showError(String message);
    }

    interface ArriveChartPresenter {
        DateTime getNextDay(DateTime date);

        DateTime getPreviousDay(DateTime date);

        void loadData(DateTime date);
    }
}
