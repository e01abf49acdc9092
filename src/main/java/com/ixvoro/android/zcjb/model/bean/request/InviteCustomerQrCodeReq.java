/*
 * Collects the inputs of an invitation QR code request. cusType and employeeId are the only two
 * values other code can read back.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * What the invitation QR code is made for: customer, agreement type, employee, site and deal type.
 */
public class InviteCustomerQrCodeReq {

    private String cusCode;
    private String cusType;
    private String employeeId;
    /**
     * A primitive long, so a site that is never set reads as 0; every other field stays null until
     * set.
     */
    private long siteId;
    private String siteName;
    private String dealType;

    public void setCusCode(String cusCode) {
        this.cusCode = cusCode;
    }

    public String getCusType() {
        return cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }
}
