/*
 * Site request over a DateTime range with a date type and an employee code list, which starts
 * null.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import java.util.List;

import org.joda.time.DateTime;

public class EmpDispBillReqBean extends BaseReqBean {
    public int searchdatetype;
    public String sitecode;
    public List<String> employeecodelist;
    public DateTime fromtime;
    public DateTime totime;
}
