package com.ixvoro.android.zcjb.view.vip.site;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.model.bean.request.SiteOutDistributionReqModel;

import org.joda.time.DateTime;

import java.util.List;

/**
 * 站点出件分布: the site's daily outbound count and average weight in a month, for a weight range
 * and a destination province.
 */
public class SiteOutDistributionContract {

    interface ActivityContract {
        void onDataLoaded(List<ChartUIBean> avgWeightList, List<ChartUIBean> outCountList);

        void onError(String errorMsg);
    }

    interface SitePresenter {
        void loadData(SiteOutDistributionReqModel model);

        DateTime previousDay(DateTime date);

        DateTime nextDay(DateTime date);
    }
}
