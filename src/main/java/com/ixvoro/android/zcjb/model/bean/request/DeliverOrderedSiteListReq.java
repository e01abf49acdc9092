/*
 * Request for a send-time range whose bounds are boxed Longs, so either can be left null; Jackson
 * maps them to the JSON names sendTimeFrom and sendTimeTo.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeliverOrderedSiteListReq {
    @JsonProperty("sendTimeFrom")
    private Long sendTimeFrom;

    @JsonProperty("sendTimeTo")
    private Long sendTimeTo;

    public Long getSendTimeFrom() {
        return sendTimeFrom;
    }

    public void setSendTimeFrom(Long sendTimeFrom) {
        this.sendTimeFrom = sendTimeFrom;
    }

    public Long getSendTimeTo() {
        return sendTimeTo;
    }

    public void setSendTimeTo(Long sendTimeTo) {
        this.sendTimeTo = sendTimeTo;
    }
}
