package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The reply to saving the sign-rate targets.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TodaySignRateUpdateResp extends BizResponse {
}
