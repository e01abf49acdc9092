/*
 * Connects the scan reconciliation screen to its presenter: a request bean goes in, and the view
 * receives the result bean or a bare failure signal without a message.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation.detail;

import com.ixvoro.android.zcjb.model.bean.request.ReconciliationReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ReconciliationResBean;

/**
 * 扫码对账: what the gateway holds for one bill code.
 */
public class ReconciliationContract {

    interface View {
        void onQuerySuccess(ReconciliationResBean resBean);

        void onQueryFailed();
    }

    interface Presenter {
        void queryReconciliation(ReconciliationReqBean reqBean);
    }
}
