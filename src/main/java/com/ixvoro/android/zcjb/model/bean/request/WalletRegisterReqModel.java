/*
 * Registration payload holding phone number, code, user id and both password fields as strings.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class WalletRegisterReqModel {
    public String phoneNumber;
    public String code;
    public String userId;
    public String tradersPassword;
    public String reTradersPassword;
}
