/*
 * Fetches a customer's outbound report through a presenter-owned RequestService and gives the view
 * either the report bean or an error text, disposing the service's requests on destroy.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.report;

import com.ixvoro.android.zcjb.activity.bean.CustomerOutputReportFragmentUIBean;
import com.ixvoro.android.zcjb.model.bean.request.CustomerSendBillsDataReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

public class CustomerOutputReportPresenter implements CustomerOutputReportContract.SitePresenter {
    private CustomerOutputReportContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public CustomerOutputReportPresenter(CustomerOutputReportContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void loadData(CustomerSendBillsDataReqBean req, int requestType) {
        service.searchCustomerSendReport(req, new RequestService.ResultCallback<ViewOnlyResp<CustomerOutputReportFragmentUIBean>>() {
            @Override
            public void onSuccess(ViewOnlyResp<CustomerOutputReportFragmentUIBean> resp) {
                // A success without a body or data is shown as an error with a fixed no-data text,
                // so onDataLoaded never receives null.
                if (resp == null || resp.data == null) {
                    view.onError("暂无数据");
                    return;
                }
                view.onDataLoaded(resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Failures pass their message through unchanged; the error code is dropped.
                view.onError(msg);
            }
        });
    }

    @Override
    public void destroy() {
        service.disposeAll();
    }

}
