package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Whether the site has bound a pay account: success says it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayBindResp extends BizResponse {
}
