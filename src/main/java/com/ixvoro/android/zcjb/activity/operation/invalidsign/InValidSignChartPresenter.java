/*
 * Loads invalid-sign counts for a time range and hands them to the chart view as a bar-chart UI
 * bean. Both load entry points pass only the request bean on, so the range comes only from its
 * fromtime and totime, converted to epoch milliseconds. The request goes through a RequestService
 * created with the presenter. Its callback either builds one bar entry per returned item or
 * reports an error to the view. refresh calls disposeAll on that same service.
 */
package com.ixvoro.android.zcjb.activity.operation.invalidsign;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.InValidSignChartActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.ValidAndInvalidReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ValidChartBean;
import com.ixvoro.android.zcjb.model.bean.response.ValidDetailResModel;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class InValidSignChartPresenter implements InValidSignChartContract.ChartPresenter {

    /**
     * Receives every callback result; it is held for the presenter's whole lifetime.
     */
    InValidSignChartContract.ChartView view;
    private RequestService service;

    public InValidSignChartPresenter(InValidSignChartContract.ChartView view) {
        this.view = view;
        service = new RequestService();
    }

    @Override
    public void loadByDate(@NonNull ZcjbSiteBillReqBean reqBean, int dateType, @NonNull DateTime date, @NonNull String monthParam) {
        loadInValidSign(reqBean);
    }


    private  void loadInValidSign(ZcjbSiteBillReqBean reqBean){
        ValidAndInvalidReqModel invalidReqModel = new ValidAndInvalidReqModel();
        // Both bounds must be non-null DateTime values, because a null fromtime or totime throws
        // here before any request is sent. For example, a bean spanning exactly 24 hours gives an
        // endDate 86,400,000 ms past beginDate.
        invalidReqModel.beginDate = reqBean.fromtime.getMillis();
        invalidReqModel.endDate = reqBean.totime.getMillis();
        RequestService.ResultCallback<ValidDetailResModel> callback = new RequestService.ResultCallback<ValidDetailResModel>() {
            @Override
            public void onSuccess(ValidDetailResModel result) {
                // A missing body or data block is dropped with no call to the view, so the view
                // gets neither a chart nor an error.
                if(result == null || result.data == null){
                    return;
                }
                InValidSignChartActivityUIBean pUIBean = new InValidSignChartActivityUIBean();
                // The total comes from the server's summary field, not from adding up the points
                // below.
                pUIBean.inValidSignMonthAmount = result.data.totalInValidSignNum;
                List<ChartUIBean> barChartUIBeans = new ArrayList<>();
                // A null point list still produces a chart with the total and an empty series.
                if(result.data.invalidSign != null){
                    for (ValidChartBean  item : result.data.invalidSign){
                        ChartUIBean chartUIBean = new ChartUIBean();
                        // Points keep the server's order; each date becomes an x value and each
                        // count a y value.
                        chartUIBean.xValue = item.date;
                        chartUIBean.yValue = item.value;
                        barChartUIBeans.add(chartUIBean);
                    }
                }
                pUIBean.inValidSignDetail = barChartUIBeans;

                view.showChart(pUIBean);
            }

            @Override
            public void onFailure(String failCode, String msg) {
                view.showError("");
            }
        };
        service.getValidDetails(invalidReqModel,callback);


    }

    @Override
    public void loadByDay(@NonNull ZcjbSiteBillReqBean reqBean, int dateType, @NonNull String dayParam) {
        loadInValidSign(reqBean);
    }

    @Override
    public void refresh() {
        // refresh only disposes outstanding requests through the service; it does not start a new
        // load.
        if (service != null) {
            service.disposeAll();
        }
    }
}
