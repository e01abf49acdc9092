/*
 * Loads a customer's bills for a date range one page at a time through a presenter-owned
 * RequestService, sending page one to showPage and later pages to appendBills.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.list;

import com.ixvoro.android.zcjb.model.bean.request.CustomerBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;

import org.joda.time.DateTime;

import java.util.List;

public class CustomerOutputListPresenter implements CustomerOutputListContract.SitePresenter {
    private CustomerOutputListContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public CustomerOutputListPresenter(CustomerOutputListContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void loadBills(String customerCode, DateTime startDate, DateTime endDate, final int page) {
        CustomerBillReqBean req = new CustomerBillReqBean();
        req.customercode = customerCode;
        req.fromtime = ChartDataUtils.startOfDay(startDate);
        req.totime = ChartDataUtils.endOfDay(endDate);
        // page is captured by the callback below, which uses it to choose between replacing the
        // list and appending to it.
        req.pagenumber = page;
        service.searchCustomerBills(req, new RequestService.ResultCallback<ViewOnlyResp<List<CustomerBillUIBean>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<CustomerBillUIBean>> resp) {
                // A null response reports an error instead of showing an empty page.
                if (resp == null) {
                    view.showError();
                    return;
                }
                // Page 1 replaces what is shown, later pages are appended.
                if (page <= 1) {
                    // Only this branch passes totalPage and total to the view; a page of 0 or less
                    // also lands here, so for example page 0 replaces the list just as page 1
                    // does.
                    view.showPage(resp.data, resp.totalPage, resp.total);
                } else {
                    // Later pages pass only their bills, so the view keeps the totals it got with
                    // page one.
                    view.appendBills(resp.data);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The error detail is dropped; the view only learns that loading failed.
                view.showError();
            }
        });
    }

    @Override
    public void destroy() {
        service.disposeAll();
    }

}
