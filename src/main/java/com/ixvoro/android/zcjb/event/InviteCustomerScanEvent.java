/*
 * Carries a code string and an InviteCustomerScanResultResp.Data object, both fixed at
 * construction and exposed through getters with no setters; the constructor does not check either
 * for null.
 */
package com.ixvoro.android.zcjb.event;

import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerScanResultResp;

public class InviteCustomerScanEvent {

    private String code;
    private InviteCustomerScanResultResp.Data data;

    public InviteCustomerScanEvent(String code, InviteCustomerScanResultResp.Data data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public InviteCustomerScanResultResp.Data getData() {
        return data;
    }
}
