/*
 * Fetches valid-sign details for a day range and turns them into the chart's UI bean.
 * loadSiteChart builds the request from the bill request's from and to times. Its callback either
 * hands a filled ValidSignChartActivityUIBean to the view or shows one fixed error text. The date
 * overload goes through the same path. The view given to the constructor receives every result,
 * and refresh only acts on the service's requests.
 */
package com.ixvoro.android.zcjb.activity.operation.validsign;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.ValidSignChartActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.ValidAndInvalidReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ValidChartBean;
import com.ixvoro.android.zcjb.model.bean.response.ValidDetailResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Loads the site's valid-sign counts per day of the requested range, with the range and year
 * totals.
 */
public class ValidSignChartPresenterImpl implements ValidSignChartContract.Presenter {
    private ValidSignChartContract.View view;
    private RequestService service;

    public ValidSignChartPresenterImpl(ValidSignChartContract.View view) {
        this.view = view;
        service = new RequestService();
    }

    @Override
    public void loadSiteChart(ZcjbSiteBillReqBean request, int mode, int dateType, String siteCode) {
        ValidAndInvalidReqModel reqModel = new ValidAndInvalidReqModel();
        // Widens the range to whole days, from the start of the first day to the end of the last,
        // both in millis.
        reqModel.beginDate = ChartDataUtils.startOfDay(request.fromtime).getMillis();
        reqModel.endDate = ChartDataUtils.endOfDay(request.totime).getMillis();
        service.getValidDetails(reqModel, new RequestService.ResultCallback<ValidDetailResModel>() {
            @Override
            public void onSuccess(ValidDetailResModel result) {
                // A reply without data counts as a failure and shows the same message as
                // onFailure.
                if (result == null || result.data == null) {
                    view.showError("有效签收数据获取失败");
                    return;
                }
                ValidSignChartActivityUIBean uiBean = new ValidSignChartActivityUIBean();
                uiBean.validSignMonthAmount = result.data.totalValidSignNum;
                uiBean.validSignYearAmount = result.data.yearValidSignNum;
                List<ChartUIBean> detail = new ArrayList<>();
                // A missing day list gives an empty detail list, so the view still gets both
                // totals.
                if (result.data.validSign != null) {
                    for (ValidChartBean item : result.data.validSign) {
                        detail.add(new ChartUIBean(item.date, item.value));
                    }
                }
                uiBean.validSignDetail = detail;
                view.showValidSignData(uiBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                view.showError("有效签收数据获取失败");
            }
        });
    }

    @Override
    public void loadSiteChart(ZcjbSiteBillReqBean request, int mode, int dateType, String siteCode, DateTime date) {
        // Delegates to the four-argument form, so both overloads send the same request.
        loadSiteChart(request, mode, dateType, siteCode);
    }

    @Override
    public void refresh() {
        // refresh starts no new load: it only calls disposeAll on the service.
        if (service != null) {
            service.disposeAll();
        }
    }
}
