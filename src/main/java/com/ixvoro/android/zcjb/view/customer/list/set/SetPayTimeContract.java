package com.ixvoro.android.zcjb.view.customer.list.set;

import com.ixvoro.android.zcjb.model.bean.request.CustomerBillReqBean;
import com.ixvoro.android.zcjb.util.ToastUtil;

/**
 * 结算方式: a customer is settled by the day (1) or by the month (2).
 */
public class SetPayTimeContract {

    interface View {
        void selectPayTimeType(int paytimeType);
    }

    interface Presenter {
        void loadPayTimeType(String customerCode);

        void updatePayTimeType(int payTimeType);

        void destroy();
    }
}
