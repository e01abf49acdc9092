/*
 * Per-customer send counts, each row holding the customer's code, name, daily counts and total.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

/**
 * 功能：客户派件数据返回
 */
public class CustomerSendBillsDataResBean {

    /**
     * Each element covers one customer.
     */
    public List<CustomerSendBillData> customersendbilldatas;

    /**
     * totalquantity is boxed and can be null if the server omits it.
     */
    public static class CustomerSendBillData {

        /*客户代码*/
        public String customercode;

        /*客户名称*/
        public String customername;

        /*客户每日派件集合*/
        public List<CountInfoResBean> sendquantity;

        /*客户派件总数*/
        public Long totalquantity;

    }
}
