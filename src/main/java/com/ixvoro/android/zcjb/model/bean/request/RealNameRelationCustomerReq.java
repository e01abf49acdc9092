/*
 * Picks one owner site by id and whether stopped customers are asked for; unset values read as 0
 * and false.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * A site's customers, stopped ones or not.
 */
public class RealNameRelationCustomerReq {

    private long cusOwnerSiteId;
    private boolean stopped;

    public void setCusOwnerSiteId(long cusOwnerSiteId) {
        this.cusOwnerSiteId = cusOwnerSiteId;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }
}
