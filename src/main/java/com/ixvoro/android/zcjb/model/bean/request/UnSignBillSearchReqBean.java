package com.ixvoro.android.zcjb.model.bean.request;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 功能：未签收运单 按员工下发量查询列表请求
 */
public class UnSignBillSearchReqBean {

    /*查询网点代码*/
    public List<String> siteCodesList;

    /*出件开始时间 */
    public DateTime fromTime;

    /*出件结束时间 */
    public DateTime toTime;
}
