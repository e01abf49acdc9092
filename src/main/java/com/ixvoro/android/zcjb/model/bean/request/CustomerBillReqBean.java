/*
 * Paged, optionally sorted query for a customer's bills. Sorting stays off until isneedsort is
 * set, and paging starts at page 1 with 50 rows per page.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

/**
 * 功能：带排序的查询客户运单列表请求类
 */
public class CustomerBillReqBean extends BaseReqBean {

    public String customercode;
    //1.是否需要排序
    public boolean isneedsort = false;
    //2.排序列的名称
    public String sortcolname;
    //3.排序方式
    public int sorttype;
    //4.开始时间
    public DateTime fromtime;
    //5.结束时间
    public DateTime totime;
    //6.每个分页为返回多少条数据
    public int objectsperpage = 50;
    //7.查询第几页
    public int pagenumber = 1;
    public String billcode;
    public int paytimetype;
}
