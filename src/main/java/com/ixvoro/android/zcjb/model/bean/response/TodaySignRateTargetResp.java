/*
 * Reply holding one vo object with three Double targets read from fourteenSignTarget,
 * eighteenSignTarget and twentySignTarget. Jackson builds VoDTO from the "vo" key and ignores any
 * other keys at either level.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TodaySignRateTargetResp extends BizResponse implements Serializable {

    /**
     * Null when the reply has no "vo" key, so reading any target needs a null check on vo first.
     */
    @JsonProperty("vo")
    private VoDTO vo;

    public VoDTO getVo() {
        return vo;
    }

    public void setVo(VoDTO vo) {
        this.vo = vo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoDTO implements Serializable {

        /**
         * Only these three target keys are declared. Boxed Double keeps a missing one as null
         * rather than 0.0.
         */
        @JsonProperty("fourteenSignTarget")
        private Double fourteenSignTarget;
        @JsonProperty("eighteenSignTarget")
        private Double eighteenSignTarget;
        @JsonProperty("twentySignTarget")
        private Double twentySignTarget;

        public Double getFourteenSignTarget() {
            return fourteenSignTarget;
        }

        public void setFourteenSignTarget(Double fourteenSignTarget) {
            this.fourteenSignTarget = fourteenSignTarget;
        }

        public Double getEighteenSignTarget() {
            return eighteenSignTarget;
        }

        public void setEighteenSignTarget(Double eighteenSignTarget) {
            this.eighteenSignTarget = eighteenSignTarget;
        }

        public Double getTwentySignTarget() {
            return twentySignTarget;
        }

        public void setTwentySignTarget(Double twentySignTarget) {
            this.twentySignTarget = twentySignTarget;
        }
    }
}
