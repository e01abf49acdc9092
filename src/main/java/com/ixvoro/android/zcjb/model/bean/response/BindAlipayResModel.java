/*
 * Binding status as a nullable Integer, with account, user name and status description strings.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class BindAlipayResModel {
    public Integer alipaybindaccountstatus;
    public String alipaybindaccount;
    public String alipayusername;
    public String  alipaybindaccountstatusdescription;
}
