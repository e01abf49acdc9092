package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

/**
 * 功能：快递员考核详细信息 请求
 */
public class CourierCheckReqDetailBean extends BaseReqBean {

    //1.employeecode 员工代码(String)
    public String employeecode;
    //2.sitecode 网点代码(String)
    public String sitecode;
    //3.begintime 开始时间(DateTime)
    public DateTime begintime;
    //4.endtime 结束时间(DateTime)
    public DateTime endtime;
}
