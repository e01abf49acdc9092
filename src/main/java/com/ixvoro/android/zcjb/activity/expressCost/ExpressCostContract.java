package com.ixvoro.android.zcjb.activity.expressCost;

import com.ixvoro.android.zcjb.model.bean.response.ExpressCostCustomerResp;
import com.ixvoro.android.zcjb.model.bean.response.ExpressCostRecordResp;

import java.util.List;

/**
 * Des: 出件成本
 */
public interface ExpressCostContract {

    /**
     *  Description :暴露给ExpressCostPresenter 的View.show方法
     */
    interface ExpressCostView {

        /**
         *  Description : 用户显示
         */
        void showCustomers(List<ExpressCostCustomerResp.CustomersDTO> customers);

        /**
         *  Description : 数据显示
         */
        void showRecord(ExpressCostRecordResp.DatasDTO body);

    }
}
