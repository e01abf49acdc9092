package com.ixvoro.android.zcjb.model.bean.response;

// 用户钱包信息
public class WalletAccountResModel {

//聚宝登录态
    public String userid;
    // 余额
    public Double balance;
    // 冻结金额
    public Double frozenbalance;
    // 支付宝绑定账单状态
    public Integer alipaybindaccountstatus;
    //  微信绑定账单状态
    public Integer weixinbindaccountstatus;
    //  支付宝用户名
    public String alipaybindaccountname;
    //  支付宝绑定账号
    public String alipaybindaccount;
    //  微信绑定账号
    public String weixinbindaccount;
    // 是否有支付密码
    public Boolean haspaymentcode;
    //余额可用金额
    public Double usablebalance;
    // 本月溢价金额
    public Double reward;
    // 是否溢价
    public Boolean rewardenabled;
    // 支付宝绑定的透出状态描述
    public String alipaybindaccountstatusdescription;
    // 微信绑定的昵称
    public String weixinusername;
    // 微信绑定的透出状态描述
    public String weixinbindaccountstatusdescription;
    //手机号
    public String phonenumber;
    //用户名
    public String username;

}
