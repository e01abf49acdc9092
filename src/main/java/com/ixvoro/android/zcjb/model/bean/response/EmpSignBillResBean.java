/*
 * Wraps the per-employee sign bill rows read from employeesignbilldatas.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class EmpSignBillResBean {
    @JsonProperty("employeesignbilldatas")
    public List<EmployeeSignBillDataResBean> employeeSignBillDatas;
}
