/*
 * Turns two RequestService searches into view calls for the send chart screen. loadSiteChart sends
 * the bill request's time range to an outgoing-detail search. It converts the answer into one
 * SendChartActivityUIBean with month and year totals and a per-item chart list, then calls
 * showSendChart. loadWeightPie forwards the pie response's data to showPieChart. Failures arrive
 * through ResultCallback and map to showEmpty or showError. refresh calls disposeAll on the single
 * service created in the constructor.
 */
package com.ixvoro.android.zcjb.activity.operation.send;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.PieChartUiResponse;
import com.ixvoro.android.zcjb.activity.bean.SendChartActivityUIBean;
import com.ixvoro.android.zcjb.activity.bean.SendChartUIBean;
import com.ixvoro.android.zcjb.model.bean.request.OutgoingDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.request.WeightPieReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.OutgoingDetailResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.TimestampFormatter;

import java.util.ArrayList;
import java.util.List;

public class SendChartPresenterImpl implements SendChartContract.SendChartPresenter {

    SendChartContract.SendChartView view;
    private RequestService chartService;

    public SendChartPresenterImpl(SendChartContract.SendChartView view) {
        this.view = view;
        chartService = new RequestService();
    }

    @Override
    public void loadSiteChart(@NonNull ZcjbSiteBillReqBean siteCode, int num, @NonNull String type) {
        loadOutgoingDetail(siteCode);
    }

    private void loadOutgoingDetail(@NonNull ZcjbSiteBillReqBean reqBean) {
        OutgoingDetailReqBean req = new OutgoingDetailReqBean();
        // Only the bean's fromtime and totime reach the search, as epoch milliseconds, so both
        // must be set before this call.
        req.startTimeDate = reqBean.fromtime.getMillis();
        req.endTimeDate = reqBean.totime.getMillis();
        chartService.searchOutgoingDetailImages(req, new RequestService.ResultCallback<OutgoingDetailResModel>() {
            @Override
            public void onSuccess(OutgoingDetailResModel result) {
                // A null result ends the callback with no view call, so the view keeps whatever it
                // showed before.
                if (result == null) return;
                SendChartActivityUIBean bean = new SendChartActivityUIBean();
                // Totals arrive as strings and must hold decimal integers for Long.parseLong.
                bean.sendMonthAmount = Long.parseLong(result.monthAmount);
                bean.sendYearAmount = Long.parseLong(result.yearAmount);
                List<ChartUIBean> detail = new ArrayList<>();
                // Every x label gets the start time's year as prefix. For example, a start in year
                // Y and an item named 03 give Y-03, even when the range crosses into the next
                // year.
                String year = TimestampFormatter.formatTimestamp(String.valueOf(req.startTimeDate), "yyyy")+"";
                // A null voList still produces a bean, with an empty detail list.
                if (result.voList != null) {
                    for (SendChartUIBean item : result.voList) {
                        ChartUIBean bean1 = new ChartUIBean();
                        bean1.xValue = year + "-" + item.name;
                        bean1.yValue = item.count;
                        bean1.avgWeight = item.avgWeight;
                        detail.add(bean1);
                    }
                }

                bean.sendDetail = detail;
                view.showSendChart(bean);
            }

            @Override
            public void onFailure(String code, String message) {
                // The failure code and message are dropped; the view gets an empty message.
                view.showEmpty("");
            }
        });
    }

    @Override
    public void loadWeightPie(WeightPieReqModel model) {
        chartService.searchAvgWeight(model, new RequestService.ResultCallback<PieChartUiResponse>() {
            @Override
            public void onSuccess(PieChartUiResponse result) {
                // A missing result, data or list is reported as an error with an empty message, so
                // partial data never reaches showPieChart.
                if (result == null || result.data == null || result.data.list == null) {
                    view.showError("");
                    return;
                }

                view.showPieChart(result.data);
            }

            @Override
            public void onFailure(String code, String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void refresh() {
        // Refreshing here does not reload anything; it calls disposeAll on the service.
        if (chartService != null)
            chartService.disposeAll();
    }
}
