/*
 * Counts for one employee, with JsonProperty mapping the server's lowercase keys to camelCase
 * fields.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EmpCollectDataResBean {
  @JsonProperty("employeecode")
  public String employeeCode;
  @JsonProperty("employeename")
  public String employeeName;
  @JsonProperty("dispquantity")
  public Long dispQuantity;
  @JsonProperty("signquantity")
  public Long signQuantity;
  @JsonProperty("monthdispquantity")
  public Long monthDispQuantity;
}
