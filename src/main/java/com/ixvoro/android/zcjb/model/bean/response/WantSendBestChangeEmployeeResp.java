/*
 * Maps voList to employee rows that serve as ExpressInfo entries: the name is the first text, the
 * employee code the second, and the numeric id is codeOne. Rows are Serializable, so a picked
 * employee can travel in a Bundle.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.activity.express_sheet.ExpressInfo;
import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The site's employees a "want send best" bill can be reassigned to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WantSendBestChangeEmployeeResp extends BizResponse implements Serializable {

    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public List<VoListDTO> getVoList() {
        return voList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO implements ExpressInfo, Serializable {
        @JsonProperty("id")
        private Long id;
        @JsonProperty("employeeCode")
        private String employeeCode;
        @JsonProperty("employeeName")
        private String employeeName;

        @Override
        public String getNameOne() {
            return employeeName;
        }

        @Override
        public String getNameTwo() {
            return employeeCode;
        }

        @Override
        public Long getCodeOne() {
            // Boxed, so it is null when the reply has no id for the row, and any unboxing must
            // check it first.
            return id;
        }
    }
}
