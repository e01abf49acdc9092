/*
 * Joda DateTime time bounds plus current and size paging integers, both zero unless set.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

public class SystemMessageReqModel {
    public DateTime beginRecTime;
    public DateTime endRecTime;
    public int current;
    public int size;
}
