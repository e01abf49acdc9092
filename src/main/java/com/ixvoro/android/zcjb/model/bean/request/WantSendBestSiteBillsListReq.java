package com.ixvoro.android.zcjb.model.bean.request;

import java.util.List;

/**
 * The site's "want send best" bills created between two times (millis as text), of the given
 * inner statuses (null for all), one page at a time.
 */
public class WantSendBestSiteBillsListReq {
    public String createdTimeFrom;
    public String createdTimeTo;
    public List<String> internalStatusCodes;
    public int pageNumber;
}
