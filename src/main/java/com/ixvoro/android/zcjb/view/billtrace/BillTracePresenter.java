/*
 * Looks up a bill's trace by code through a RequestService owned by this presenter and forwards
 * the outcome to the view; destroy disposes that service's requests, so it belongs in the screen's
 * teardown.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import com.ixvoro.android.zcjb.model.bean.request.BillBasicInfoReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.view.bean.BillTraceActivityUIBean;

public class BillTracePresenter implements BillTraceContract.Presenter {
    private BillTraceContract.BillTraceView view;
    private final RequestService service = new RequestService();

    public BillTracePresenter(BillTraceContract.BillTraceView view) {
        this.view = view;
    }

    @Override
    public void queryBillTrace(String billCode) {
        BillBasicInfoReqBean req = new BillBasicInfoReqBean();
        req.billCode = billCode;
        service.queryBillTrace(req, new RequestService.ResultCallback<ViewOnlyResp<BillTraceActivityUIBean>>() {
            @Override
            public void onSuccess(ViewOnlyResp<BillTraceActivityUIBean> resp) {
                // A success with no body or no data is still reported as a failure, with a fixed
                // not-found message, so onQuerySuccess never receives a null bean.
                if (resp == null || resp.data == null) {
                    view.onQueryFail("未查到该运单");
                    return;
                }
                view.onQuerySuccess(resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The server's message is passed on as it is; the error code is not used.
                view.onQueryFail(msg);
            }
        });
    }

    @Override
    public void destroy() {
        service.disposeAll();
    }

}
