/*
 * Queries the reconciliation record for a request bean through a presenter-owned RequestService
 * and hands the result bean to the view, or tells the view the query failed.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation.detail;

import com.ixvoro.android.zcjb.model.bean.request.ReconciliationReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ReconciliationResBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ToastUtil;

public class ReconciliationPresenter implements ReconciliationContract.Presenter {
    private ReconciliationContract.View view;
    private final RequestService service = new RequestService();

    public ReconciliationPresenter(ReconciliationContract.View view) {
        this.view = view;
    }

    @Override
    public void queryReconciliation(ReconciliationReqBean reqBean) {
        service.queryReconciliation(reqBean, new RequestService.ResultCallback<ViewOnlyResp<ReconciliationResBean>>() {
            @Override
            public void onSuccess(ViewOnlyResp<ReconciliationResBean> resp) {
                // A reply without a body or data counts as a failure, reported silently with no
                // toast.
                if (resp == null || resp.data == null) {
                    view.onQueryFailed();
                    return;
                }
                view.onQuerySuccess(resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The message is shown as a toast here because onQueryFailed carries no text; the
                // view is then told of the failure as well.
                ToastUtil.show(msg);
                view.onQueryFailed();
            }
        });
    }

}
