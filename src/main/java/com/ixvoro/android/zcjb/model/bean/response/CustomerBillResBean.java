/*
 * One page of a customer's bill records, with the total row count and the page settings used.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

/**
 * 功能：带排序的客户运单列表返回类
 */
public class CustomerBillResBean {

    public int fulllistsize;
    public List<BillBasicResBean> billbasicdatas;
    public int objectsperpage;
    public int pagenumber;
}
