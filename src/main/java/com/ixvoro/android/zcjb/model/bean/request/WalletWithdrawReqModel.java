/*
 * Withdrawal payload; totalFee is a boxed Double, so it can be null.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class WalletWithdrawReqModel {
    public String userId;
    public String target;
    public String tradersPassword;
    public String appId;
    public Double totalFee;
}
