package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 功能：快递员考核详细信息 返回
 */
public class CourierCheckDetailResBean {

    //员工信息集合
    public List<CourierItemData> usersigndatalist;
    //网点代码
    public String sitecode;
    //网点名称
    public String sitename;

    /**
     * All numeric fields are boxed, so any may be null when the response omits them; unbox with
     * care.
     */
    public static class CourierItemData {
        public String employeecode;//员工代码
        public String employeename;//员工姓名
        public Long employeeid;//员工id
        public Double signaveragetime;//签收的平均时长
        public Double timesignrate;//按时签收率
        public Double timesigntotal;//按时签收量
        public Double dispatchtotal;//派件总量
        public DateTime date;//日期
    }
}
