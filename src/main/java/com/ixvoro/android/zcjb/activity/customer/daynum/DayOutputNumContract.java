/*
 * Defines the two sides of the daily outbound count screen: the presenter takes a request model
 * and can be dismissed, and the view receives either the per-customer rows plus a total row or an
 * error text.
 */
package com.ixvoro.android.zcjb.activity.customer.daynum;

import com.ixvoro.android.zcjb.activity.base.ContextProvider;
import com.ixvoro.android.zcjb.activity.base.Dismissible;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutBoundCountReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutBoundCountResModel;

import java.util.List;

public interface DayOutputNumContract {
    interface Presenter extends Dismissible {
        void loadData(CustomerOutBoundCountReqModel reqModel);
    }

    interface View extends ContextProvider {
        /**
         * The fragment reads count and percent from totalModel without a null check, so the
         * presenter must always pass a total row here.
         */
        void showOutputData(List<CustomerOutBoundCountResModel.CustomerOrderModel> data, CustomerOutBoundCountResModel.CustomerOrderModel totalModel);
        void showError(String error);
    }
}
