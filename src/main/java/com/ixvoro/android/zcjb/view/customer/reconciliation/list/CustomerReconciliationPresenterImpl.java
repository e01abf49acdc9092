/*
 * Requests the customer reconciliation list through a presenter-owned RequestService and passes
 * the list with its total count to the view; detach disposes the service's requests.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation.list;

import com.ixvoro.android.zcjb.model.bean.request.CusReconciliationReqBean;
import com.ixvoro.android.zcjb.model.bean.response.CusReconciliationResBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.List;

public class CustomerReconciliationPresenterImpl implements CustomerReconciliationContract.SitePresenter {
    private CustomerReconciliationContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public CustomerReconciliationPresenterImpl(CustomerReconciliationContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void requestReconciliations(CusReconciliationReqBean params) {
        service.searchCustomerReconciliations(params, new RequestService.ResultCallback<ViewOnlyResp<List<CusReconciliationResBean>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<CusReconciliationResBean>> resp) {
                // Both values are guarded separately: a null response gives a null list and a
                // total of 0, while a response with null data still passes its total, for example
                // data null and total 12 gives (null, 12).
                view.showReconciliations(resp == null ? null : resp.data, resp == null ? 0 : resp.total);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Only the message is passed on; the error code is dropped.
                view.showError(msg);
            }
        });
    }

    @Override
    public void detach() {
        service.disposeAll();
    }

}
