/*
 * Loads the illegal-use chart and the chosen day's three totals as two independent requests and
 * merges them before drawing. Each answer is cached in a field, and showMerged draws whenever the
 * chart answer is present, overwriting its totals with the day totals once they have arrived. The
 * requests may finish in either order, so the view can receive showData once or twice per load.
 */
package com.ixvoro.android.zcjb.view.operation.illegal.chart;

import com.ixvoro.android.zcjb.model.bean.request.IllegalCountReqBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.view.bean.IllegalChartActivityUIBean;

import org.joda.time.DateTime;

public class IllegalChartPresenter implements IllegalChartContract.Presenter {
    private IllegalChartContract.IllegalChartView view;
    private final RequestService service = new RequestService();

    public IllegalChartPresenter(IllegalChartContract.IllegalChartView view) {
        this.view = view;
    }

    private DateTime queryDate;
    /**
     * The last chart answer and the last day totals; the totals replace the chart's month totals.
     */
    private IllegalChartActivityUIBean lastData;
    private IllegalChartActivityUIBean lastCount;

    public void setQueryDate(DateTime date) {
        queryDate = date;
    }

    @Override
    public void loadDailyData(ZcjbSiteBillReqBean req, int pageIndex, int dateType) {
        // Both caches are cleared, so totals that came in before this call are dropped, and only
        // totals arriving afterwards are merged into the new chart.
        lastData = null;
        lastCount = null;
        req.searchdatetype = dateType;
        service.searchIllegalUsed(req, new RequestService.ResultCallback<ViewOnlyResp<IllegalChartActivityUIBean>>() {
            @Override
            public void onSuccess(ViewOnlyResp<IllegalChartActivityUIBean> resp) {
                if (resp == null || resp.data == null) {
                    view.showError("暂无数据");
                    return;
                }
                lastData = resp.data;
                // If the totals arrived first they are merged now; otherwise the chart is shown
                // with its own totals until they come.
                showMerged();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void loadMonthlyData(ZcjbSiteBillReqBean req, int pageIndex, int dateType) {
        loadDailyData(req, pageIndex, dateType);
    }

    /**
     * The three totals of the chosen day; the chart series stay as they are.
     */
    @Override
    public void loadIllegalCount(IllegalCountReqBean req) {
        service.searchIllegalCount(req, new RequestService.ResultCallback<ViewOnlyResp<IllegalChartActivityUIBean>>() {
            @Override
            public void onSuccess(ViewOnlyResp<IllegalChartActivityUIBean> resp) {
                // A null answer only clears the cached totals, and the chart is redrawn without
                // any further overwriting.
                lastCount = resp == null ? null : resp.data;
                showMerged();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.showError(msg);
            }
        });
    }

    private void showMerged() {
        // Totals alone are never drawn; they wait here until the chart answer sets lastData.
        if (lastData == null) {
            return;
        }
        if (lastCount != null) {
            // Example: the chart says 40 unused and the totals say 3, so lastData is changed in
            // place to 3 and keeps that value for later redraws.
            lastData.embezzleAmount = lastCount.embezzleAmount;
            lastData.embezzledAmount = lastCount.embezzledAmount;
            lastData.unusedAmount = lastCount.unusedAmount;
        }
        view.showData(lastData);
    }

    @Override
    public void destroy() {
        service.disposeAll();
    }

}
