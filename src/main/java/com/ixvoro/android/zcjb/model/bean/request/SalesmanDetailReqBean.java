package com.ixvoro.android.zcjb.model.bean.request;

/**
 * description 业务员分析页详情页
 */
public class SalesmanDetailReqBean {
    public long empId;//业务员id
    public long beginDate;//开始日期
    public long endDate;
    /**
     * An int, unlike the long empId; ids above Integer.MAX_VALUE do not fit.
     */
    public int siteId;//站点id
}
