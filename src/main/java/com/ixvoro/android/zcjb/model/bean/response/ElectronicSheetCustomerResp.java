/*
 * Holds a reply that lists electronic-sheet customers. Jackson fills the BizResponse envelope, a
 * udf2 flag and a voList of customer entries, each with platform type, customer code and name,
 * user fields and lockVersion. Neither class declares ignoreUnknown, so the ObjectMapper's
 * settings decide what happens to unknown keys. All numeric fields are Long wrappers, so absent
 * keys read as null.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ElectronicSheetCustomerResp extends BizResponse {

    /**
     * udf2 is bound from the key of the same name and stays null when absent; unboxing getUdf2()
     * into a boolean then throws NullPointerException.
     */
    @JsonProperty("udf2")
    private Boolean udf2;
    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public Boolean getUdf2() {
        return udf2;
    }

    public void setUdf2(Boolean udf2) {
        this.udf2 = udf2;
    }

    public List<VoListDTO> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListDTO> voList) {
        this.voList = voList;
    }

    public static class VoListDTO {

        @JsonProperty("platformTypeId")
        private Long platformTypeId;
        @JsonProperty("platformTypeName")
        private String platformTypeName;
        @JsonProperty("cusCode")
        private String cusCode;
        @JsonProperty("cusName")
        private String cusName;
        @JsonProperty("userType")
        private Long userType;
        @JsonProperty("userId")
        private Long userId;
        /**
         * useName is bound from the JSON key useName exactly as spelled, so the server must send
         * that key for the value to arrive.
         */
        @JsonProperty("useName")
        private String useName;
        /**
         * lockVersion is only carried through; nothing here compares or updates it.
         */
        @JsonProperty("lockVersion")
        private Long lockVersion;

        public Long getLockVersion() {
            return lockVersion;
        }

        public void setLockVersion(Long lockVersion) {
            this.lockVersion = lockVersion;
        }

        public Long getPlatformTypeId() {
            return platformTypeId;
        }

        public void setPlatformTypeId(Long platformTypeId) {
            this.platformTypeId = platformTypeId;
        }

        public String getPlatformTypeName() {
            return platformTypeName;
        }

        public void setPlatformTypeName(String platformTypeName) {
            this.platformTypeName = platformTypeName;
        }

        public String getCusCode() {
            return cusCode;
        }

        public void setCusCode(String cusCode) {
            this.cusCode = cusCode;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public Long getUserType() {
            return userType;
        }

        public void setUserType(Long userType) {
            this.userType = userType;
        }

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public String getUseName() {
            return useName;
        }

        public void setUseName(String useName) {
            this.useName = useName;
        }
    }
}
