/*
 * Phone number and user id, with a code type that defaults to 0.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class WalletRegisterVerifyReqModel {
    public String phoneNumber;
    public String userId;
    public int validCodeType = 0;
}
