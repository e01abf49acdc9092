/*
 * Request for a site's bills over a DateTime range, filtered by a list of customer codes.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;

public class CustomerSendBillsDataReqBean extends BaseReqBean {
    public DateTime fromtime;
    public DateTime totime;
    public int searchdatetype = 2;
    public String sitecode;
    /**
     * Starts empty rather than null, so codes can be added directly.
     */
    public List<String> customercodelist = new LinkedList<>();
}
