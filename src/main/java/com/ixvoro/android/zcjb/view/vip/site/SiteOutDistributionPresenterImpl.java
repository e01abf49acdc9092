/*
 * Builds the month range for the site outbound chart, requests it, and turns each returned day
 * into two chart points that share one date label: average weight and outbound count. previousDay
 * and nextDay step a day by one and leave the given value unchanged.
 */
package com.ixvoro.android.zcjb.view.vip.site;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.model.bean.request.SiteOutDistributionReqModel;
import com.ixvoro.android.zcjb.model.bean.response.SiteOutDistributionResItemModel;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public class SiteOutDistributionPresenterImpl implements SiteOutDistributionContract.SitePresenter {
    private final SiteOutDistributionContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public SiteOutDistributionPresenterImpl(SiteOutDistributionContract.ActivityContract view) {
        this.view = view;
    }

    /**
     * Asks for the whole month of the selected day, up to the latest day with data.
     */
    @Override
    public void loadData(SiteOutDistributionReqModel model) {
        DateTime latest = ChartDataUtils.getYesterdayEnd();
        // loadData writes beginDate and endDate into the caller's model, so selectTime must be set
        // first, and any earlier range is overwritten. For example, a selected day in an earlier
        // month spans from the start of that month's first day to the end of its last day.
        model.beginDate = ChartDataUtils.startOfDay(model.selectTime.dayOfMonth().withMinimumValue());
        DateTime monthEnd = ChartDataUtils.endOfDay(model.selectTime.dayOfMonth().withMaximumValue());
        // For the current month, the end is cut at ChartDataUtils.getYesterdayEnd() instead of the
        // month's last day.
        model.endDate = monthEnd.isAfter(latest) ? latest : monthEnd;
        service.searchSiteOutDistribution(model, new RequestService.ResultCallback<ViewOnlyResp<List<SiteOutDistributionResItemModel>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<SiteOutDistributionResItemModel>> resp) {
                List<ChartUIBean> avgWeightList = new ArrayList<>();
                List<ChartUIBean> outCountList = new ArrayList<>();
                // Both lists stay empty when the response or its data is null. The view therefore
                // always gets two non-null lists of equal length, in response order.
                if (resp != null && resp.data != null) {
                    for (SiteOutDistributionResItemModel item : resp.data) {
                        String day = item.sendDate.toString("yyyy-MM-dd");
                        avgWeightList.add(new ChartUIBean(day, (float) item.avgWeight));
                        outCountList.add(new ChartUIBean(day, item.sendNum));
                    }
                }
                view.onDataLoaded(avgWeightList, outCountList);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.onError(msg);
            }
        });
    }

    @Override
    public DateTime previousDay(DateTime date) {
        // Joda DateTime is immutable, so a new instance is returned, and month and year boundaries
        // roll over by themselves.
        return date.minusDays(1);
    }

    @Override
    public DateTime nextDay(DateTime date) {
        return date.plusDays(1);
    }
}
