/*
 * Sends the site-arrival search for the chart and passes the returned UI bean straight to the
 * view, or an error text. Daily and monthly queries share one path, and only the date type written
 * into the request tells them apart. release hands disposal of pending requests to the service.
 */
package com.ixvoro.android.zcjb.view.operation.arrive;

import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.view.bean.ArriveChartActivityUIBean;

import org.joda.time.DateTime;

public class ArriveChartPresenter implements ArriveChartContract.Presenter {
    private ArriveChartContract.ArriveChartView view;
    private final RequestService service = new RequestService();

    public ArriveChartPresenter(ArriveChartContract.ArriveChartView view) {
        this.view = view;
    }

    /**
     * The month asked for next; kept for the answer.
     */
    private DateTime queryDate;

    @Override
    public void prepare(DateTime dateTime) {
        queryDate = dateTime;
    }

    @Override
    public void queryDaily(ZcjbSiteBillReqBean req, int refreshType, int dateType) {
        // This writes into the caller's request object, so the same bean keeps this date type when
        // it is reused later.
        req.searchdatetype = dateType;
        service.searchSiteArrive(req, new RequestService.ResultCallback<ViewOnlyResp<ArriveChartActivityUIBean>>() {
            @Override
            public void onSuccess(ViewOnlyResp<ArriveChartActivityUIBean> resp) {
                // An answer without data is shown as an error with the fixed 暂无数据 text rather than
                // as an empty chart.
                if (resp == null || resp.data == null) {
                    view.showError("暂无数据");
                    return;
                }
                view.showData(resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void queryMonthly(ZcjbSiteBillReqBean req, int refreshType, int dateType) {
        queryDaily(req, refreshType, dateType);
    }

    @Override
    public void release() {
        service.disposeAll();
    }

}
