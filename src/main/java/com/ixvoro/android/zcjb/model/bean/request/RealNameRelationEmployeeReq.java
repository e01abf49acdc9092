/*
 * Stores the given list of owner site ids itself; a null list stays null.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import java.util.List;

/**
 * The employees of these sites.
 */
public class RealNameRelationEmployeeReq {

    private List<Long> ownerSiteIds;

    public void setOwnerSiteIds(List<Long> ownerSiteIds) {
        this.ownerSiteIds = ownerSiteIds;
    }
}
