/*
 * Holds a server reply whose "data" key is a list of records, each with five string fields keyed
 * billCode, provideSite, afterIntercepted, provideCusName and recScanManName. Jackson fills the
 * outer object, then builds each DataDTO element through the @JsonProperty-annotated private
 * fields. Status fields are inherited from BizResponse. Both classes are Serializable, so an
 * instance can pass whole through Java serialization.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Extra keys in the reply are skipped instead of making Jackson throw, so the server may add
 * fields without breaking parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StopSendInterceptListResp  extends BizResponse implements  Serializable {

    @JsonProperty("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Each element keeps every value as the raw string sent, with nothing parsed or checked. A key
     * absent from the JSON leaves its field null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO implements Serializable{

        @JsonProperty("billCode")
        private String billCode;
        @JsonProperty("provideSite")
        private String provideSite;
        @JsonProperty("afterIntercepted")
        private String afterIntercepted;
        @JsonProperty("provideCusName")
        private String provideCusName;
        @JsonProperty("recScanManName")
        private String recScanManName;

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public String getProvideSite() {
            return provideSite;
        }

        public void setProvideSite(String provideSite) {
            this.provideSite = provideSite;
        }

        public String getAfterIntercepted() {
            return afterIntercepted;
        }

        public void setAfterIntercepted(String afterIntercepted) {
            this.afterIntercepted = afterIntercepted;
        }

        public String getProvideCusName() {
            return provideCusName;
        }

        public void setProvideCusName(String provideCusName) {
            this.provideCusName = provideCusName;
        }

        public String getRecScanManName() {
            return recScanManName;
        }

        public void setRecScanManName(String recScanManName) {
            this.recScanManName = recScanManName;
        }
    }
}
