package com.ixvoro.android.zcjb.view.customer.reconciliation.list;

import com.ixvoro.android.zcjb.model.bean.request.CusReconciliationReqBean;
import com.ixvoro.android.zcjb.model.bean.response.CusReconciliationResBean;

import java.util.List;

/**
 * 客户对账: per customer, the signed bills not yet reconciled and the amount settled.
 */
public class CustomerReconciliationContract {

    interface ActivityContract {
        void showReconciliations(List<CusReconciliationResBean> reconciliations, int totalCount);

        void showError(String error);
    }

    interface SitePresenter {
        void requestReconciliations(CusReconciliationReqBean params);

        void detach();
    }
}
