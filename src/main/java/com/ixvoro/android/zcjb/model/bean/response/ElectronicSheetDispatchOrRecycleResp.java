/*
 * Holds the reply to an electronic-sheet dispatch or recycle request. Jackson fills the
 * BizResponse envelope, a udf2 flag and a voList of entries. Each entry describes platform and
 * detail type, providing and using sites, record date, provider and bill number, plus a message
 * and success value of its own. Data only flows from JSON into the fields and out through getters.
 * Neither class declares ignoreUnknown, so unknown keys follow the ObjectMapper's settings.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ElectronicSheetDispatchOrRecycleResp extends BizResponse {

    /**
     * udf2 stays null when the key is absent, so callers that unbox it need a null check.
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

    /**
     * One result entry. Every number and flag is a wrapper type, so absent keys read as null.
     */
    public static class VoListDTO {

        /**
         * The JSON key message is stored in messageX. Jackson links getMessageX and setMessageX to
         * this field through the shared name messageX, so the rename to message applies to them
         * too and the entry serializes back under message.
         */
        @JsonProperty("message")
        private String messageX;
        @JsonProperty("platformTypeId")
        private Long platformTypeId;
        @JsonProperty("platformTypeName")
        private String platformTypeName;
        @JsonProperty("detailType")
        private Long detailType;
        @JsonProperty("detailTypeName")
        private String detailTypeName;
        /**
         * Each site appears twice, as a numeric id and a display string (provideSiteId with
         * provideSite, useSiteId with useSite). Each pair is bound from separate keys, and nothing
         * keeps the two values consistent.
         */
        @JsonProperty("provideSiteId")
        private Long provideSiteId;
        @JsonProperty("provideSite")
        private String provideSite;
        @JsonProperty("useSiteId")
        private Long useSiteId;
        @JsonProperty("useSite")
        private String useSite;
        @JsonProperty("recordDate")
        private String recordDate;
        @JsonProperty("provideMan")
        private String provideMan;
        @JsonProperty("billNumber")
        private Long billNumber;
        /**
         * successX takes the key success the same way messageX takes message. As a Boolean it is
         * null when absent, so check it before unboxing.
         */
        @JsonProperty("success")
        private Boolean successX;
        /**
         * lockVersion is only carried through; no code here reads or changes it.
         */
        @JsonProperty("lockVersion")
        private Long lockVersion;
        @JsonProperty("domainName")
        private String domainName;

        public Long getLockVersion() {
            return lockVersion;
        }

        public void setLockVersion(Long lockVersion) {
            this.lockVersion = lockVersion;
        }

        public String getDomainName() {
            return domainName;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public Long getProvideSiteId() {
            return provideSiteId;
        }

        public void setProvideSiteId(Long provideSiteId) {
            this.provideSiteId = provideSiteId;
        }

        public String getProvideSite() {
            return provideSite;
        }

        public void setProvideSite(String provideSite) {
            this.provideSite = provideSite;
        }

        public Long getUseSiteId() {
            return useSiteId;
        }

        public void setUseSiteId(Long useSiteId) {
            this.useSiteId = useSiteId;
        }

        public String getUseSite() {
            return useSite;
        }

        public void setUseSite(String useSite) {
            this.useSite = useSite;
        }

        public Long getBillNumber() {
            return billNumber;
        }

        public void setBillNumber(Long billNumber) {
            this.billNumber = billNumber;
        }

        public String getProvideMan() {
            return provideMan;
        }

        public void setProvideMan(String provideMan) {
            this.provideMan = provideMan;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public Long getDetailType() {
            return detailType;
        }

        public void setDetailType(Long detailType) {
            this.detailType = detailType;
        }

        public String getDetailTypeName() {
            return detailTypeName;
        }

        public void setDetailTypeName(String detailTypeName) {
            this.detailTypeName = detailTypeName;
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

        public String getMessageX() {
            return messageX;
        }

        public void setMessageX(String messageX) {
            this.messageX = messageX;
        }

        public Boolean getSuccessX() {
            return successX;
        }

        public void setSuccessX(Boolean successX) {
            this.successX = successX;
        }
    }
}
