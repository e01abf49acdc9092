package com.ixvoro.android.zcjb.view.operation.sign;

import com.ixvoro.android.zcjb.model.bean.request.UnSignBillSearchReqBean;
import com.ixvoro.android.zcjb.model.bean.response.UnSignBillSearchResModel;

/**
 * 未签收: the unsigned bills of the site and its second-level sites.
 */
public class UnsignContract {

    interface ActivityContract {
        void showBillCounts(UnSignBillSearchResModel resModel);

        void showError(String message);
    }

    interface SitePresenter {
        void searchUnsignBills(UnSignBillSearchReqBean request);
    }
}
