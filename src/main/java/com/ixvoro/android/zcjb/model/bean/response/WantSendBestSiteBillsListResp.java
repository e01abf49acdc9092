/*
 * Jackson reads voList into bill rows and drops unknown keys. Each row holds the bill and logistic
 * ids, the receiver's name, two phone fields and the address, the creation time, the call and
 * inner status each as code plus name, the two handlers, and udf8. Only recGoodsManName,
 * recGoodsManId and udf8 have setters, so those three are the fields a row can change before it is
 * sent back; the rest stay as parsed. setVoList lets the list be replaced, and Serializable lets
 * rows go into a Bundle.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the site's "want send best" bills. A bill row is also the request body of the
 * transfer and reassign calls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WantSendBestSiteBillsListResp extends BizResponse implements Serializable {

    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public List<VoListDTO> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListDTO> voList) {
        this.voList = voList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO implements Serializable {
        /**
         * id is the numeric key; billCode and txLogisticId are two separate text ids held on the
         * same row.
         */
        @JsonProperty("id")
        private Long id;
        @JsonProperty("billCode")
        private String billCode;
        @JsonProperty("txLogisticId")
        private String txLogisticId;
        @JsonProperty("name")
        private String name;
        /**
         * phone and mobile are kept apart, and either can be null on its own.
         */
        @JsonProperty("phone")
        private String phone;
        @JsonProperty("mobile")
        private String mobile;
        @JsonProperty("address")
        private String address;
        @JsonProperty("createdTime")
        private String createdTime;
        /**
         * Each status arrives twice, as a code and as a display name, and nothing here checks the
         * two against each other.
         */
        @JsonProperty("callStatus")
        private String callStatus;
        @JsonProperty("callStatusName")
        private String callStatusName;
        @JsonProperty("internalStatusCode")
        private String internalStatusCode;
        @JsonProperty("internalStatusName")
        private String internalStatusName;
        @JsonProperty("recBillManName")
        private String recBillManName;
        @JsonProperty("recGoodsManName")
        private String recGoodsManName;
        /**
         * Boxed, so a missing id stays null. setRecGoodsManId and setRecGoodsManName are separate
         * calls, so a caller changing the handler has to set both to keep them matching.
         */
        @JsonProperty("recGoodsManId")
        private Long recGoodsManId;
        @JsonProperty("udf8")
        private String udf8;

        public Long getId() {
            return id;
        }

        public String getBillCode() {
            return billCode;
        }

        public String getTxLogisticId() {
            return txLogisticId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        /** Millis as text. */
        public String getCreatedTime() {
            return createdTime;
        }

        public String getCallStatus() {
            return callStatus;
        }

        public String getCallStatusName() {
            return callStatusName;
        }

        public String getInternalStatusCode() {
            return internalStatusCode;
        }

        public String getInternalStatusName() {
            return internalStatusName;
        }

        public String getRecBillManName() {
            return recBillManName;
        }

        public String getRecGoodsManName() {
            return recGoodsManName;
        }

        public void setRecGoodsManName(String recGoodsManName) {
            this.recGoodsManName = recGoodsManName;
        }

        public Long getRecGoodsManId() {
            return recGoodsManId;
        }

        public void setRecGoodsManId(Long recGoodsManId) {
            this.recGoodsManId = recGoodsManId;
        }

        /** The name of the express company the bill is handed to. */
        public String getUdf8() {
            return udf8;
        }

        public void setUdf8(String udf8) {
            this.udf8 = udf8;
        }
    }
}
