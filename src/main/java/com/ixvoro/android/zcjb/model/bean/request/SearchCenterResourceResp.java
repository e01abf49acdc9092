/*
 * Jackson fills voList from the reply's voList array, one VoListDTO per resource, and ignores keys
 * it does not know, so new server fields break nothing. The rows are read-only: Jackson writes the
 * private fields through their JsonProperty names, and callers read them through the getters.
 * voList stays null when the key is missing.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The resources (routes with their deadlines) of a center that a delivery order can book.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchCenterResourceResp extends BizResponse {

    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public List<VoListDTO> getVoList() {
        return voList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO {
        @JsonProperty("centerCode")
        private String centerCode;
        @JsonProperty("centerName")
        private String centerName;
        @JsonProperty("resourceCode")
        private String resourceCode;
        @JsonProperty("resourceName")
        private String resourceName;
        /**
         * Kept as text; nothing here parses it.
         */
        @JsonProperty("deadline")
        private String deadline;

        public String getCenterCode() {
            return centerCode;
        }

        public String getCenterName() {
            return centerName;
        }

        public String getResourceCode() {
            return resourceCode;
        }

        public String getResourceName() {
            return resourceName;
        }

        public String getDeadline() {
            return deadline;
        }
    }
}
