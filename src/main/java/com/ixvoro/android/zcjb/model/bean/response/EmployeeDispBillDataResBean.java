/*
 * One employee's dispatch bill data: code, name, an overall total and a list of count entries,
 * each bound to a lowercase JSON key.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class EmployeeDispBillDataResBean {
    @JsonProperty("employeecode")
    public String employeeCode;

    @JsonProperty("employeename")
    public String employeeName;

    @JsonProperty("totalquantity")
    public Long totalQuantity;

    @JsonProperty("dispquantity")
    public List<CountInfoResBean> dispQuantity;
}
