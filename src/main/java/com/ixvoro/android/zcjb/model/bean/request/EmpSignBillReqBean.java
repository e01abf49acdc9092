/*
 * Request body for employee sign and distribution lists at a site, over a date range.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 功能：查询员工行签收列表及分拨列表请求类
 */
public class EmpSignBillReqBean extends BaseReqBean {

    public String sitecode;

    public int searchdatetype;

    public List<String> employeecodelist;

    public DateTime fromdate;

    public DateTime todate;

}
