/*
 * Holds the parsed reply for electronic sheet records: a count, a udf2 flag and a list of detailed
 * record rows. Each row mirrors a server record with audit fields (id, created and updated times,
 * creator and updater, lockVersion), where the sheets were provided and used, the bill number, and
 * coded values paired with display names. Jackson sets every row field by its @JsonProperty key,
 * and the class adds no conversion or validation.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ElectronicSheetRecordResp extends BizResponse {

    @JsonProperty("count")
    private Long count;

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

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * A record row has many more fields than the rows of the list, dispatch and recycle replies.
     * It is a distinct nested type despite the shared simple name.
     */
    public static class VoListDTO {
        @JsonProperty("id")
        private Long id;

        /**
         * Both timestamps are kept as raw strings and are never parsed here. Any date formatting
         * or comparison is up to the caller and depends on the format the server sends.
         */
        @JsonProperty("createdTime")
        private String createdTime;

        @JsonProperty("updatedTime")
        private String updatedTime;

        @JsonProperty("domainId")
        private Long domainId;

        /**
         * This value is carried through unchanged from the reply; this class neither reads nor
         * updates it.
         */
        @JsonProperty("lockVersion")
        private Long lockVersion;

        @JsonProperty("creatorId")
        private Long creatorId;

        @JsonProperty("updatorId")
        private Long updatorId;

        /**
         * The providing side is only a display string, while the using side below has both
         * useSiteId and useSite. Only the use site can be matched by id.
         */
        @JsonProperty("provideSite")
        private String provideSite;

        @JsonProperty("useSiteId")
        private Long useSiteId;

        @JsonProperty("useSite")
        private String useSite;


        /**
         * This is a Long wrapper, so it is null when the key is missing. Unboxing it without a
         * check would throw.
         */
        @JsonProperty("billNumber")
        private Long billNumber;

        @JsonProperty("provideMan")
        private String provideMan;

        @JsonProperty("recordDate")
        private String recordDate;

        /**
         * This numeric code arrives together with detailTypeName. The class does not check that
         * the two agree, so callers that need text should read the name field.
         */
        @JsonProperty("detailType")
        private Long detailType;

        @JsonProperty("detailTypeName")
        private String detailTypeName;

        @JsonProperty("platformTypeId")
        private Long platformTypeId;

        @JsonProperty("platformTypeName")
        private String platformTypeName;

        /**
         * This numeric state comes with a separate stateName string. Both are stored as sent, with
         * no mapping between them.
         */
        @JsonProperty("state")
        private Long state;

        @JsonProperty("provideDate")
        private String provideDate;

        /**
         * The JSON key is spelled "reMark" with a capital M. Its getter and setter sit just below
         * this field, ahead of the remaining fields.
         */
        @JsonProperty("reMark")
        private String reMark;

        public String getReMark() {
            return reMark;
        }

        public void setReMark(String reMark) {
            this.reMark = reMark;
        }

        /**
         * The customer code and name are flat strings on each row. There is no nested customer
         * object.
         */
        @JsonProperty("cusCode")
        private String cusCode;
        @JsonProperty("cusName")
        private String cusName;

        @JsonProperty("stateName")
        private String stateName;

        /**
         * success
         */
        @JsonProperty("success")
        private Boolean successX;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public Long getDomainId() {
            return domainId;
        }

        public void setDomainId(Long domainId) {
            this.domainId = domainId;
        }

        public Long getLockVersion() {
            return lockVersion;
        }

        public void setLockVersion(Long lockVersion) {
            this.lockVersion = lockVersion;
        }

        public Long getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(Long creatorId) {
            this.creatorId = creatorId;
        }

        public Long getUpdatorId() {
            return updatorId;
        }

        public void setUpdatorId(Long updatorId) {
            this.updatorId = updatorId;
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

        public Long getState() {
            return state;
        }

        public void setState(Long state) {
            this.state = state;
        }

        public String getProvideDate() {
            return provideDate;
        }

        public void setProvideDate(String provideDate) {
            this.provideDate = provideDate;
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

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        /**
         * The field behind this getter is bound to the JSON key "success", but it and its
         * accessors are named successX. Java callers therefore use getSuccessX, and a null result
         * means the row carried no "success" key.
         */
        public Boolean getSuccessX() {
            return successX;
        }

        public void setSuccessX(Boolean successX) {
            this.successX = successX;
        }
    }
}
