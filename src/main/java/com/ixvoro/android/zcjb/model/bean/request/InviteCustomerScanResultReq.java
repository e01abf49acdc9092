package com.ixvoro.android.zcjb.model.bean.request;

/**
 * Whether the invitation QR code with this id has been scanned.
 */
public class InviteCustomerScanResultReq {

    private String uniqueIdentifier;

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }
}
