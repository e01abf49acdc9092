/*
 * Sends a distribution request for the area detail screen and forwards the answer to the screen
 * that created it: either the response's data or the failure message. Once detach runs, pending
 * work goes to disposeAll and the screen reference is cleared. Any callback that still arrives
 * then finds a null view and does nothing.
 */
package com.ixvoro.android.zcjb.view.vip.out.area.detail;

import com.ixvoro.android.zcjb.model.bean.request.CustomerOutDistributionReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

public class CustomerAreaDetailPresenterImpl implements CustomerAreaDetailContract.SitePresenter {
    private CustomerAreaDetailContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public CustomerAreaDetailPresenterImpl(CustomerAreaDetailContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void requestDistribution(CustomerOutDistributionReqModel model) {
        service.searchCustomerDestRatio(model, new RequestService.ResultCallback<ViewOnlyResp<CustomerOutResModel>>() {
            @Override
            public void onSuccess(ViewOnlyResp<CustomerOutResModel> resp) {
                if (view != null) {
                    // A null response reaches the screen as a null model, so showDetail must
                    // accept null.
                    view.showDetail(resp == null ? null : resp.data);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        });
    }

    /**
     * Cancels what is still loading; the screen is gone.
     */
    @Override
    public void detach() {
        service.disposeAll();
        view = null;
    }
}
