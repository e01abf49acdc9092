/*
 * Sends the customer weight-distribution search and passes the answer's data to the view, or an
 * error text.
 */
package com.ixvoro.android.zcjb.view.vip.customer;

import com.ixvoro.android.zcjb.model.bean.request.CustomerOutDistributionReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutDistributionResModel;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

public class CustomerOutPresenter implements CustomerOutContract.Presenter {
    private final CustomerOutContract.View view;
    private final RequestService service = new RequestService();

    public CustomerOutPresenter(CustomerOutContract.View view) {
        this.view = view;
    }

    @Override
    public void query(CustomerOutDistributionReqModel vo) {
        service.searchCustomerWeightDistribution(vo, new RequestService.ResultCallback<ViewOnlyResp<CustomerOutDistributionResModel>>() {
            @Override
            public void onSuccess(ViewOnlyResp<CustomerOutDistributionResModel> resp) {
                // A missing answer or missing data is reported through showError with the fixed
                // 暂无数据 text, so showResult only ever receives non-null data.
                if (resp == null || resp.data == null) {
                    view.showError("暂无数据");
                    return;
                }
                view.showResult(resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Server failures pass their message through the same showError, so the call alone
                // does not tell the view whether the result was empty or the request failed.
                view.showError(msg);
            }
        });
    }
}
