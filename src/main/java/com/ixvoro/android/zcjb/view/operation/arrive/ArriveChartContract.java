package com.ixvoro.android.zcjb.view.operation.arrive;

import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.view.bean.ArriveChartActivityUIBean;
import org.joda.time.DateTime;

/**
 * 到件量: the site's and the centre's arrivals day by day or month by month.
 */
public class ArriveChartContract {

    interface ArriveChartView {
        void showData(ArriveChartActivityUIBean bean);

        void showError(String error);
    }

    interface Presenter {
        void prepare(DateTime dateTime);

        void queryDaily(ZcjbSiteBillReqBean req, int refreshType, int dateType);

        void queryMonthly(ZcjbSiteBillReqBean req, int refreshType, int dateType);

        void release();
    }
}
