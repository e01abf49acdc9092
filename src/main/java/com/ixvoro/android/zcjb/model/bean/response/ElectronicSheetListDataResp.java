/*
 * Holds the parsed reply for a paged list of electronic sheet rows: a total count, a udf2 flag and
 * one VoListDTO per customer row. Jackson fills the fields through their @JsonProperty keys, and
 * callers then read them through the getters. The class adds no logic; every value is whatever the
 * server sent, or null when a key is absent.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ElectronicSheetListDataResp extends BizResponse {

    /**
     * The JSON key is "count", but this class exposes it through getTotal and setTotal. The
     * sibling response classes use getCount and setCount for the same key, so code moving between
     * them must use the other name.
     */
    @JsonProperty("count")
    private Long count;

    /**
     * This is a Boolean wrapper, not a primitive, so it stays null when the reply omits "udf2".
     * Callers must check for null before unboxing it.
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
     * This returns the value read from the "count" key. It may be null, and it is not derived from
     * the size of voList.
     */
    public Long getTotal() {
        return count;
    }

    public void setTotal(Long total) {
        this.count = total;
    }

    /**
     * This is one row of the list, carrying customer identity plus the sumProvideNumber and
     * remainBillNumber totals. All numeric fields are Long wrappers and may be null.
     */
    public static class VoListDTO {

        @JsonProperty("cusId")
        private Long cusId;

        @JsonProperty("cusName")
        private String cusName;

        @JsonProperty("cusCode")
        private String cusCode;

        @JsonProperty("platformTypeName")
        private String platformTypeName;

        @JsonProperty("sumProvideNumber")
        private Long sumProvideNumber;

        @JsonProperty("remainBillNumber")
        private Long remainBillNumber;

        @JsonProperty("userType")
        private Long userType;

        @JsonProperty("userId")
        private Long userId;

        @JsonProperty("useName")
        private String useName;

        public Long getCusId() {
            return cusId;
        }

        public void setCusId(Long cusId) {
            this.cusId = cusId;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getCusCode() {
            return cusCode;
        }

        public void setCusCode(String cusCode) {
            this.cusCode = cusCode;
        }

        public String getPlatformTypeName() {
            return platformTypeName;
        }

        public void setPlatformTypeName(String platformTypeName) {
            this.platformTypeName = platformTypeName;
        }

        public Long getSumProvideNumber() {
            return sumProvideNumber;
        }

        public void setSumProvideNumber(Long sumProvideNumber) {
            this.sumProvideNumber = sumProvideNumber;
        }

        public Long getRemainBillNumber() {
            return remainBillNumber;
        }

        public void setRemainBillNumber(Long remainBillNumber) {
            this.remainBillNumber = remainBillNumber;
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
