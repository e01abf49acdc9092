/*
 * Tracking status text together with its list of tracking events.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.List;

public class BillTrackUIBean {
    public String status;

    public List<BillTrackListitemUIBean> billTrackListitem;
}
