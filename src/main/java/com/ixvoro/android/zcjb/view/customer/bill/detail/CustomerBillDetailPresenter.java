/*
 * Fetches one customer bill by reusing the customer bill search, then shows only its first result;
 * failures go to a toast rather than to the view.
 */
package com.ixvoro.android.zcjb.view.customer.bill.detail;

import com.ixvoro.android.zcjb.model.bean.request.CustomerBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;

import java.util.List;

public class CustomerBillDetailPresenter implements CustomerBillContract.Presenter {
    private CustomerBillContract.View view;
    private final RequestService service = new RequestService();

    public CustomerBillDetailPresenter(CustomerBillContract.View view) {
        this.view = view;
    }

    @Override
    public void loadBillDetail(String billId, String customerId) {
        CustomerBillReqBean req = new CustomerBillReqBean();
        req.customercode = customerId;
        req.billcode = billId;
        service.searchCustomerBills(req, new RequestService.ResultCallback<ViewOnlyResp<List<CustomerBillUIBean>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<CustomerBillUIBean>> resp) {
                // Nothing reaches the view for a null response, null data or an empty list, so the
                // screen keeps whatever it showed; with several matches only index 0 is shown.
                if (resp != null && resp.data != null && !resp.data.isEmpty()) {
                    view.showBillDetail(resp.data.get(0));
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The view has no error callback, so failures are reported only as a toast.
                ToastUtil.show(msg);
            }
        });
    }

}
