/*
 * Requests one page of customers with their outbound region counts. It passes the list, page count
 * and customer total to the view, or the server message on failure.
 */
package com.ixvoro.android.zcjb.view.vip.out.area;

import com.ixvoro.android.zcjb.model.bean.request.CustomerOutReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.List;

public class CustomerAreaDivisionPresenter implements CustomerAreaDivisionContract.Presenter {
    private final CustomerAreaDivisionContract.View view;
    private final RequestService service = new RequestService();

    public CustomerAreaDivisionPresenter(CustomerAreaDivisionContract.View view) {
        this.view = view;
    }

    @Override
    public void requestData(CustomerOutReqModel reqModel) {
        service.searchCustomerOut(reqModel, new RequestService.ResultCallback<ViewOnlyResp<List<CustomerOutResModel>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<CustomerOutResModel>> resp) {
                // A null answer still calls onDataLoaded, with a null list and zeros for pages and
                // total, so the view must accept null items.
                if (resp == null) {
                    view.onDataLoaded(null, 0, 0);
                    return;
                }
                // resp.data may itself be null here, and it is passed on as it is.
                view.onDataLoaded(resp.data, resp.totalPage, resp.total);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.onLoadError(msg);
            }
        });
    }
}
