/*
 * Courier display data: name, phone and photo URL.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class CourierBean {

  //员工名字
  public String courierName;

  //手机号码
  public String phone;

  //员工头像
  public String photoUrl;
}
