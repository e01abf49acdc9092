package com.ixvoro.android.zcjb.view.operation.unsign;

import com.ixvoro.android.zcjb.model.bean.request.UnsignReqModel;
import org.joda.time.DateTime;

/**
 * 未签收 (old page): dispatched and undispatched unsigned bills of a day.
 */
public class ArriveChartContract {

    interface ArriveChartView {
    }

    interface ArriveChartPresenter {
        DateTime getNextDay(DateTime date);

        DateTime getPreviousDay(DateTime date);

        void loadData(DateTime date);
    }
}
