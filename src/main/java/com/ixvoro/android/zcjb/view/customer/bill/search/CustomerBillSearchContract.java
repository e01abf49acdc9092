/*
 * Connects the bill search screen to its presenter: a customer and bill code go in, the view shows
 * a bill list or an empty state, and destroy ends the search.
 */
package com.ixvoro.android.zcjb.view.customer.bill.search;

import com.ixvoro.android.zcjb.model.bean.request.CustomerBillReqBean;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;

import java.util.List;

/**
 * 客户运单查询: a customer's bills whose code matches.
 */
public class CustomerBillSearchContract {

    interface ActivityContract {
        void showBills(List<CustomerBillUIBean> list);

        void showEmpty();
    }

    interface SitePresenter {
        void loadBills(String customerId, String billId);

        void destroy();
    }
}
