package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Whether the party a sheet goes to has passed the real-name check: success says it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElectronicSheetRealNameResp extends BizResponse {
}
