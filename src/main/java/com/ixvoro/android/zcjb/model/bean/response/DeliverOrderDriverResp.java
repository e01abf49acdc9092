/*
 * Maps the voList array to driver rows, each serving as a WheelItem: the name is the first text,
 * the bracketed phone the second, and the phone the row's code.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;

import java.util.List;

/**
 * The site's drivers for a delivery order: name and phone.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliverOrderDriverResp extends BizResponse {

    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public List<VoListDTO> getVoList() {
        return voList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO implements WheelItem {
        @JsonProperty("driverName")
        private String driverName;
        @JsonProperty("driverTel")
        private String driverTel;

        @Override
        public String getNameOne() {
            return driverName;
        }

        /** The phone in full-width brackets, shown after the name. */
        @Override
        public String getNameTwo() {
            // Plain concatenation: phone 123 gives （123）, and a missing phone gives （null）.
            return "（" + driverTel + "）";
        }

        @Override
        public String getStringCode() {
            // The phone doubles as the driver's code, so two rows with the same phone share one
            // code.
            return driverTel;
        }
    }
}
