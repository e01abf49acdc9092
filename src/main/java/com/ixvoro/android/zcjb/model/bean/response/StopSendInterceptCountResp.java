/*
 * Reads data into a DataDTO holding the two counts. The outer class and the DTO are both
 * Serializable, so the whole reply can be put into a Bundle or Intent. setData lets the DTO be
 * replaced after parsing.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The counts of stopped bills not yet intercepted and intercepted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StopSendInterceptCountResp extends BizResponse implements Serializable {

    @JsonProperty("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO implements Serializable {

        /**
         * Boxed Longs: a count absent from the reply stays null, and unboxing it to long throws a
         * NullPointerException.
         */
        @JsonProperty("stopUnInterceptAmount")
        private Long stopUnInterceptAmount;
        @JsonProperty("stopInterceptSuccessAmount")
        private Long stopInterceptSuccessAmount;

        public Long getStopUnInterceptAmount() {
            return stopUnInterceptAmount;
        }

        public Long getStopInterceptSuccessAmount() {
            return stopInterceptSuccessAmount;
        }
    }
}
