/*
 * Maps the voList array to center rows that serve as WheelItem entries, with the center name as
 * first text and the center code as the code.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;

import java.util.List;

/**
 * The centers a delivery order can be booked at.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliverOrderSearchListResp extends BizResponse {

    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public List<VoListDTO> getVoList() {
        return voList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO implements WheelItem {
        @JsonProperty("centerCode")
        private String centerCode;
        @JsonProperty("centerName")
        private String centerName;

        @Override
        public String getNameOne() {
            return centerName;
        }

        @Override
        public String getNameTwo() {
            // An empty string rather than null, so joining the two texts yields the name alone.
            return "";
        }

        @Override
        public String getStringCode() {
            // Null when the reply has no centerCode for the row.
            return centerCode;
        }
    }
}
