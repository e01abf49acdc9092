/*
 * Request holding an associated id and a provide type as primitive longs, so unset values read as
 * 0 rather than null.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class ElectronicSheetRealNameReq {

    private long associatId;

    private long provideType;

    public long getAssociatId() {
        return associatId;
    }

    public void setAssociatId(long associatId) {
        this.associatId = associatId;
    }

    public long getProvideType() {
        return provideType;
    }

    public void setProvideType(long provideType) {
        this.provideType = provideType;
    }

}
