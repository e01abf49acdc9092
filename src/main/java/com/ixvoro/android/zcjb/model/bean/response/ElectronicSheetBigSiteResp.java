package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Whether the site is a big site (its sheets are kept by platform).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElectronicSheetBigSiteResp extends BizResponse {

    @JsonProperty("data")
    private boolean data;

    public boolean isData() {
        return data;
    }
}
