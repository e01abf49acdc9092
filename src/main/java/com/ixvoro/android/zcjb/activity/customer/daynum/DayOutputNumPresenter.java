/*
 * Connects the daily outbound count view to RequestService. loadData sends the request, and its
 * callback hands either the list and total rows or an error text back to the view. refresh
 * disposes whatever requests the service still has pending, which the fragment relies on when its
 * view or the fragment is destroyed.
 */
package com.ixvoro.android.zcjb.activity.customer.daynum;

import com.ixvoro.android.zcjb.activity.base.Dismissible;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutBoundCountReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutBoundCountResModel;
import com.ixvoro.android.zcjb.service.RequestService;

public class DayOutputNumPresenter implements Dismissible, DayOutputNumContract.Presenter {
    private DayOutputNumContract.View view;
    private RequestService service;

    public DayOutputNumPresenter(DayOutputNumContract.View view) {
        this.view = view;
        // One service instance is created per presenter, so refresh disposes only the requests
        // this presenter started.
        service = new RequestService();
    }

    @Override
    public void loadData(CustomerOutBoundCountReqModel reqModel) {
        service.searchCustomerOutBoundCount(reqModel, new RequestService.ResultCallback<CustomerOutBoundCountResModel>() {
            @Override
            public void onSuccess(CustomerOutBoundCountResModel data) {
                // A successful response without voList is reported as the error text "data is
                // null" instead of being shown as an empty list.
                if (data.voList == null) {
                    DayOutputNumPresenter.this.view.showError("data is null");
                } else {
                    DayOutputNumPresenter.this.view.showOutputData(data.getListData(), data.getTotalData());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The server's message is passed to the view as it is, and the code is ignored.
                DayOutputNumPresenter.this.view.showError(message);
            }
        });
    }

    @Override
    public void refresh() {
        // The service is set in the constructor, and disposeAll may be called repeatedly.
        if (service != null)
            service.disposeAll();
    }
}
