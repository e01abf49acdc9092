/*
 * Wraps the per-employee dispatch bill rows read from employeedispbilldatas.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class EmpDispBillResBean {
    @JsonProperty("employeedispbilldatas")
    public List<EmployeeDispBillDataResBean> employeeDispBillDatas;
}
