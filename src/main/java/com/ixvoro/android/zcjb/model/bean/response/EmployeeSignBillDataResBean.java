/*
 * One employee's sign bill data: code, name, an overall total and a list of sign count entries,
 * each bound to a lowercase JSON key.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class EmployeeSignBillDataResBean {
    @JsonProperty(value = "employeecode")
    public String employeeCode;

    @JsonProperty(value = "employeename")
    public String employeeName;

    @JsonProperty(value = "totalquantity")
    public Long totalQuantity;

    @JsonProperty("signquantity")
    public List<CountInfoResBean> signQuantity;
}
