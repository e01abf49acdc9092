/*
 * Connects the outbound list to its presenter, which loads one page of bills between two dates;
 * the view replaces its list with page one and the totals, appends later pages, or shows an error.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.list;

import com.ixvoro.android.zcjb.model.bean.request.CustomerBillReqBean;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;
import org.joda.time.DateTime;

import java.util.List;

/**
 * 客户出件明细: a customer's bills between two days, page by page.
 */
public class CustomerOutputListContract {

    interface ActivityContract {
        void showPage(List<CustomerBillUIBean> list, int pageCount, int totalCount);

        void appendBills(List<CustomerBillUIBean> list);

        void showError();
    }

    interface SitePresenter {
        void loadBills(String customerCode, DateTime startDate, DateTime endDate, int page);

        void destroy();
    }
}
