/*
 * Jackson-mapped response that keeps only udf2 and voList from the server JSON and drops every
 * other key through ignoreUnknown. voList is a wildcard list, so its elements arrive as Jackson's
 * untyped values (maps, strings, numbers) and callers must cast them.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RealNameRelationResp extends BizResponse implements Serializable {


    @JsonProperty("udf2")
    private Boolean udf2;
    @JsonProperty("voList")
    private List<?> voList;

    public Boolean getUdf2() {
        return udf2;
    }

    public void setUdf2(Boolean udf2) {
        this.udf2 = udf2;
    }

    public List<?> getVoList() {
        return voList;
    }

    public void setVoList(List<?> voList) {
        this.voList = voList;
    }
}
