/*
 * Plain holder for an orderid and two Double amounts. Unlike most replies here, it does not extend
 * BizResponse.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class WalletWithdrawResModel {

    public String orderid;
    public Double balance;
    public Double amount;
}
