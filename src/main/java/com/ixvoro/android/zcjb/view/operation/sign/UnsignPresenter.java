/*
 * Sends the unsigned-bill search and forwards the answer's data to the view, or the server message
 * on failure.
 */
package com.ixvoro.android.zcjb.view.operation.sign;

import com.ixvoro.android.zcjb.model.bean.request.UnSignBillSearchReqBean;
import com.ixvoro.android.zcjb.model.bean.response.UnSignBillSearchResModel;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

public class UnsignPresenter implements UnsignContract.SitePresenter {
    private UnsignContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public UnsignPresenter(UnsignContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void searchUnsignBills(UnSignBillSearchReqBean request) {
        service.searchUnsignBills(request, new RequestService.ResultCallback<ViewOnlyResp<UnSignBillSearchResModel>>() {
            @Override
            public void onSuccess(ViewOnlyResp<UnSignBillSearchResModel> resp) {
                // A null answer becomes null here, so showBillCounts must handle null; missing
                // data is not turned into an error text.
                view.showBillCounts(resp == null ? null : resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The error code is dropped; only the message reaches the view.
                view.showError(msg);
            }
        });
    }

}
