/*
 * Holds the parsed reply for the max recycle query in the same count, udf2 and voList envelope as
 * the other electronic sheet replies. Its rows keep cusId and the user fields but drop useName and
 * the customer name and code. The class only carries data that Jackson sets by key and callers
 * read back through the getters.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ElectronicSheetMaxRecycleResp extends BizResponse {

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
     * Each row identifies the customer only by cusId and has no useName field. A reply key with
     * that name therefore has no field to bind to here.
     */
    public static class VoListDTO {

        @JsonProperty("cusId")
        private Long cusId;

        @JsonProperty("platformTypeName")
        private String platformTypeName;

        @JsonProperty("sumProvideNumber")
        private Long sumProvideNumber;

        /**
         * This is a Long wrapper, so a row without "remainBillNumber" yields null rather than
         * zero. Arithmetic on it must guard against that.
         */
        @JsonProperty("remainBillNumber")
        private Long remainBillNumber;

        @JsonProperty("userType")
        private Long userType;

        @JsonProperty("userId")
        private Long userId;

        public Long getCusId() {
            return cusId;
        }

        public void setCusId(Long cusId) {
            this.cusId = cusId;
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
    }
}
