/*
 * Request with capitalized field names carrying a user id, a new password and a code.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class ChangePasswordReqModel {
    public String UserId;
    public String NewTradersPassword;
    public String Code;
}
