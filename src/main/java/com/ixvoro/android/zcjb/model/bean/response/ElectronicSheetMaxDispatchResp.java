/*
 * Holds the parsed reply for the max dispatch query, which has the same envelope as the list
 * reply: count, udf2 and a voList. Its rows carry the platform type, the provided and remaining
 * totals and the user fields, but no customer fields. Jackson binds each field by its
 * @JsonProperty key, and the getters return the values unchanged.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ElectronicSheetMaxDispatchResp extends BizResponse {

    /**
     * Unlike ElectronicSheetListDataResp, the "count" key is exposed here under its own name,
     * through getCount and setCount.
     */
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
     * This nested type shares its simple name with the row types of the sibling responses. It is a
     * separate class, so those rows cannot be assigned to one another, and code must import the
     * qualified type. Any missing key leaves its field null.
     */
    public static class VoListDTO {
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
