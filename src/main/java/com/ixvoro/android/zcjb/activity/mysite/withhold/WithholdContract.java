/*
 * Pairs the withhold presenter, which loads detail for a request and a withhold type and can be
 * refreshed, with the view that receives either one list model or an error message.
 */
package com.ixvoro.android.zcjb.activity.mysite.withhold;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.WithholdItemUIBean;
import com.ixvoro.android.zcjb.model.bean.request.WithholdDetailReqBean;

/**
 * Description：代扣Contract
 */
public interface WithholdContract {
    interface WithholdPresenterContract extends Refreshable {
        void loadDetail(WithholdDetailReqBean detailReqBean, int withholdType);

    }

    interface WithholdView {

        void showList(WithholdItemUIBean model);

        void showError(String message);
    }
}
