/*
 * Turns a date-range request into a dispatch-count chart for the view. loadChart widens the range
 * to whole days and sends it through RequestService. The asynchronous callback then maps each
 * returned point to an x/y ChartUIBean and passes the total and the points to showChart. A failed
 * call and an incomplete response both end in showError with an empty message. refresh calls
 * disposeAll on the single RequestService that every load in this presenter goes through.
 */
package com.ixvoro.android.zcjb.activity.operation.outsend;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.OutSendChartActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.OutSendReqBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.OutSendResModel;
import com.ixvoro.android.zcjb.model.bean.response.ValidChartBean;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view it reports to and one RequestService that is created in the constructor and
 * reused for every loadChart call.
 */
public class OutSendChartPresenter implements OutSendContract.Presenter {
    OutSendContract.View view;
    RequestService service;

    public OutSendChartPresenter(OutSendContract.View view) {
        this.view = view;
        service = new RequestService();
    }

    @Override
    public void loadChart(ZcjbSiteBillReqBean request) {
        OutSendReqBean requestVo = new OutSendReqBean();
        // startOfDay of fromtime and endOfDay of totime make the request cover both end days in
        // full, sent as epoch milliseconds.
        requestVo.startTime = ChartDataUtils.startOfDay(request.fromtime).getMillis();
        requestVo.endTime = ChartDataUtils.endOfDay(request.totime).getMillis();
        service.searchDispatchCountImages(requestVo, new RequestService.ResultCallback<OutSendResModel>() {
            @Override
            public void onSuccess(OutSendResModel model) {
                // A missing model, point list or total is handled as a failure, so the view never
                // gets a chart without a dispatch total.
                if (model == null || model.dispCountImgVoList == null || model.dispCountTotal == null) {
                    view.showError("");
                    return;
                }
                OutSendChartActivityUIBean outSend = new OutSendChartActivityUIBean();
                outSend.dispatchCount = model.dispCountTotal;
                List<ChartUIBean> outSendDetail = new ArrayList<>();
                if(model.dispCountImgVoList!=null) {
                    // Response order is kept: the i-th returned point becomes the i-th chart
                    // point.
                    for (ValidChartBean bean : model.dispCountImgVoList) {
                        ChartUIBean uiBean = new ChartUIBean();
                        uiBean.xValue = bean.date;
                        uiBean.yValue = bean.value;
                        outSendDetail.add(uiBean);
                    }
                }
                outSend.outSendChart = outSendDetail;
                view.showChart(outSend);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.showError("");
            }
        });
    }

    @Override
    public void refresh() {
        if (service != null) {
            service.disposeAll();
        }
    }
}
