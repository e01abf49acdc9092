/*
 * Searches a customer's bills by bill code through a presenter-owned RequestService; results go to
 * showBills, failures to showEmpty, and destroy disposes the service's requests.
 */
package com.ixvoro.android.zcjb.view.customer.bill.search;

import com.ixvoro.android.zcjb.model.bean.request.CustomerBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;

import java.util.List;

public class CustomerBillSearchPresenter implements CustomerBillSearchContract.SitePresenter {
    private CustomerBillSearchContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public CustomerBillSearchPresenter(CustomerBillSearchContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void loadBills(String customerId, String billId) {
        // Builds the same request bean that the detail presenter builds, with only the customer
        // and bill codes set.
        CustomerBillReqBean req = new CustomerBillReqBean();
        req.customercode = customerId;
        req.billcode = billId;
        service.searchCustomerBills(req, new RequestService.ResultCallback<ViewOnlyResp<List<CustomerBillUIBean>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<CustomerBillUIBean>> resp) {
                // An empty answer goes to showBills too, which shows the empty view.
                view.showBills(resp == null ? null : resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // A failed request is treated like no result: neither the code nor the message
                // reaches the view.
                view.showEmpty();
            }
        });
    }

    @Override
    public void destroy() {
        // Releases the requests of this presenter's own service, which no other presenter shares.
        service.disposeAll();
    }

}
