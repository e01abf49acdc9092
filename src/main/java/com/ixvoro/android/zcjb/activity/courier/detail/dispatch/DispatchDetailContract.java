/*
 * Pairs the dispatch detail view, which shows loaded data or an error message, with a presenter
 * that loads that data for a request and inherits a refresh operation.
 */
package com.ixvoro.android.zcjb.activity.courier.detail.dispatch;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.DispatchDetailActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanDetailReqBean;

public interface DispatchDetailContract {

    interface View {

        void showDispatchDetail(DispatchDetailActivityUIBean data);

        void showError(String message);

    }

    interface Presenter extends Refreshable {
        void loadDispatchDetail(SalesmanDetailReqBean request);
    }
}
