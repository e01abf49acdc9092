/*
 * Loads one page of customers for the weight distribution screen and hands the view the list with
 * its page count and total, or passes the failure message to onLoadFailed. The view is held for
 * the presenter's whole life and is never cleared.
 */
package com.ixvoro.android.zcjb.view.vip.out.weight;

import com.ixvoro.android.zcjb.model.bean.request.CustomerOutReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.List;

public class CustomerWeightDivisionPresenter implements CustomerWeightDivisionContract.Presenter {
    private final CustomerWeightDivisionContract.DataView view;
    private final RequestService service = new RequestService();

    public CustomerWeightDivisionPresenter(CustomerWeightDivisionContract.DataView view) {
        this.view = view;
    }

    @Override
    public void requestCustomerOut(CustomerOutReqModel model) {
        service.searchCustomerOut(model, new RequestService.ResultCallback<ViewOnlyResp<List<CustomerOutResModel>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<CustomerOutResModel>> resp) {
                // A missing response is still reported as loaded, with a null list and zero pages
                // and total. A present response may also carry a null data list, which is passed
                // through as it is.
                if (resp == null) {
                    view.onCustomerOutLoaded(null, 0, 0);
                    return;
                }
                view.onCustomerOutLoaded(resp.data, resp.totalPage, resp.total);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.onLoadFailed(msg);
            }
        });
    }
}
