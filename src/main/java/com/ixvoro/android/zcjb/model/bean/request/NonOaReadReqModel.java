/*
 * Carries an array of ids, with the message type preset to user.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class NonOaReadReqModel {
    public int[] ids;
    public String msgType = "user";
}
