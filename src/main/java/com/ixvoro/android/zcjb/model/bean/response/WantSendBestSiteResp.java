/*
 * Maps voList to site rows that serve as ExpressInfo entries, in the same shape as the employee
 * rows of WantSendBestChangeEmployeeResp: the site name is the first text, the site code the
 * second, and the numeric id is codeOne. Rows are Serializable, so a picked site can be passed in
 * a Bundle.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.activity.express_sheet.ExpressInfo;
import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The sites a "want send best" bill can be handed to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WantSendBestSiteResp extends BizResponse implements Serializable {

    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public List<VoListDTO> getVoList() {
        return voList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO implements ExpressInfo, Serializable {
        @JsonProperty("id")
        private Long id;
        @JsonProperty("siteCode")
        private String siteCode;
        @JsonProperty("siteName")
        private String siteName;

        @Override
        public String getNameOne() {
            return siteName;
        }

        @Override
        public String getNameTwo() {
            return siteCode;
        }

        @Override
        public Long getCodeOne() {
            // Null when the reply lacks an id; unboxing it then throws.
            return id;
        }
    }
}
