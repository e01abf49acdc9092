package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The reply to changing an invited customer's data; data is 1 when the change was saved.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteCustomerModifyInfoResp extends BizResponse {

    @JsonProperty("data")
    private Integer data;

    public Integer getData() {
        return data;
    }
}
