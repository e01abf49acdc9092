/*
 * Public-field bean for one courier account, holding identity codes, phone numbers, balances, and
 * two bound payment accounts, each with a numeric status and a status description.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class SalesManResModel {
    // 快件员编码
    public String userCode;

    // 快件员姓名
    public String userName;

    public String namePinyin;

    public int status;

    /**
     * usablebalance and balance are doubles, while frozenbalance is an int, so the frozen amount
     * holds whole numbers only.
     */
    public double usablebalance;

    public int frozenbalance;

    public String phonenumber;

    public String id;

    public String stationid;

    public String membercode;

    public String userid;

    public String phone;

    public String createby;

    public String createtime;

    public String updateby;

    public String updatetime;

    public String appid;

    public double balance;

    public String alipaybindaccount;

    public String alipaybindaccountname;

    public int alipaybindaccountstatus;

    public String alipaybindaccountstatusdescription;

    public String weixinbindaccount;

    public int weixinbindaccountstatus;

    public String weixinbindaccountstatusdescription;

    public String weixinusername;
}
