/*
 * Connects the customer outbound report to its presenter: the presenter loads the report for a
 * request bean, the view gets the report bean or an error text, and destroy ends the loading.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.report;

import com.ixvoro.android.zcjb.activity.bean.CustomerOutputReportFragmentUIBean;
import com.ixvoro.android.zcjb.model.bean.request.CustomerSendBillsDataReqBean;

/**
 * 客户出件报表: a customer's outbound count per day of a month.
 */
public class CustomerOutputReportContract {

    interface ActivityContract {
        void onDataLoaded(CustomerOutputReportFragmentUIBean uiBean);

        void onError(String error);
    }

    interface SitePresenter {
        void loadData(CustomerSendBillsDataReqBean req, int requestType);

        void destroy();
    }
}
