/*
 * Loads leave chart data for a date range through a cache query builder and passes either the
 * result or an error back to the bound view. loadBills widens the request's range to whole days
 * and builds a LeaveChartProvider from the date stored by setDate and the given code type. It then
 * runs the query with a callback that forwards to showChart or showError. Call setDate before
 * loadBills, because the provider takes whatever date is held at that moment. refresh clears the
 * builder's callback and disposes the service's requests.
 */
package com.ixvoro.android.zcjb.activity.operation.leave;

import com.ixvoro.android.zcjb.activity.bean.LeaveChartActivityUIBean;
import com.ixvoro.android.zcjb.model.chart.stay.LeaveChartProvider;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.model.realm.query.base.ResultListener;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import org.joda.time.DateTime;

public class LeaveChartPresenter implements LeaveChartContract.Presenter {

    LeaveChartContract.View view;
    private CacheQueryBuilder model;
    private RequestService service;
    private DateTime date;

    public void loadBills(ZcjbSiteBillReqBean request, int mode, int codeType) {
        ResultListener<LeaveChartActivityUIBean> callback = new ResultListener<LeaveChartActivityUIBean>() {
            @Override
            public void onSuccess(LeaveChartActivityUIBean dataSet) {
                view.showChart(dataSet);
            }

            @Override
            public void onError(Throwable throwable) {
                // The throwable's detail is dropped, so the view always receives an empty message.
                view.showError("");
            }
        };

        // This changes the caller's request bean in place, so the caller sees the widened range
        // afterwards.
        request.fromtime = ChartDataUtils.startOfDay(request.fromtime);
        request.totime = ChartDataUtils.endOfDay(request.totime);
        // A new provider is built on every call, so a later setDate affects only later loads.
        model.setRepository(new LeaveChartProvider(date, codeType))
                .setMode(mode)
                .setTimeRange(request.fromtime, request.totime)
                .setCallback(callback)
                .setRequest(request)
                .execute();
    }

    /**
     * 构造函数，绑定View
     *
     * @param view 对应View
     */
    public LeaveChartPresenter(LeaveChartContract.View view) {
        this.view = view;
        model = new CacheQueryBuilder();
        service = new RequestService();
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    @Override
    public void refresh() {
        if (model != null)
            model.clearCallback();
        if (service != null)
            service.disposeAll();
    }
}
