/*
 * Declares the contract for the operation list screen: the view shows data and messages and
 * supplies query parameters, while the presenter only needs refresh.
 */
package com.ixvoro.android.zcjb.activity.operation.list;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.OperationListActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.OperationDataReq;

public interface OperationListContract {
    interface OperationListView {
        void showOperationData(OperationListActivityUIBean operationListActivityUIBean);

        void showMessage(String message);

        OperationDataReq getQueryParams();
    }

    interface OperationListPresenter extends Refreshable {
    }
}
