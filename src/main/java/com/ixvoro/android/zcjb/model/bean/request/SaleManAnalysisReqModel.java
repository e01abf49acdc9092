/*
 * Request for one employee code and site id over a DateTime range; siteId here is a String.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

/**
 * @Description:业务员分析接口请求类
 */
public class SaleManAnalysisReqModel {
    public DateTime fromDate;
    public DateTime toDate;
    public String employeeCode;
    public String siteId;
}
