/*
 * Connects the bill detail screen to its presenter: the presenter takes a bill code and a customer
 * code, and the view receives a single bill bean.
 */
package com.ixvoro.android.zcjb.view.customer.bill.detail;

import com.ixvoro.android.zcjb.model.bean.request.CustomerBillReqBean;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;

import java.util.List;

/**
 * 客户运单详情: one bill of a customer.
 */
public class CustomerBillContract {

    interface View {
        void showBillDetail(CustomerBillUIBean bean);
    }

    interface Presenter {
        void loadBillDetail(String billId, String customerId);
    }
}
