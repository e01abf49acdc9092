/*
 * Holds a JSON reply carrying one record under vo plus a top-level voListSize count. Jackson binds
 * vo into VoDTO, whose string, integer and boolean fields are mapped key by key. Its detailVOs
 * array becomes a list of DetailVOsDTO items, each holding a single name. Nothing converts or
 * checks values; getters hand back what was bound or set.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are skipped rather than raising an error. Each nested DTO repeats the annotation
 * because it applies only to the class it sits on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostDeliverOrderResp extends BizResponse implements Serializable {

    /**
     * Bound from one JSON object, not an array. It is null when the key is absent or null, so
     * check it before reading any record field.
     */
    @JsonProperty("vo")
    private VoDTO vo;
    /**
     * Sits beside vo at the top level and is not derived from anything here. Read it as sent, and
     * expect null when it is absent.
     */
    @JsonProperty("voListSize")
    private Integer voListSize;

    public VoDTO getVo() {
        return vo;
    }

    public void setVo(VoDTO vo) {
        this.vo = vo;
    }

    public Integer getVoListSize() {
        return voListSize;
    }

    public void setVoListSize(Integer voListSize) {
        this.voListSize = voListSize;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoDTO implements Serializable {

        @JsonProperty("id")
        private Integer id;
        @JsonProperty("centerCode")
        private String centerCode;
        @JsonProperty("centerName")
        private String centerName;
        /**
         * Dates and times in this class stay as strings exactly as received. Callers that compare
         * or sort them must parse them first.
         */
        @JsonProperty("sendDate")
        private String sendDate;

        @JsonProperty("carName")
        private String carName;

        @JsonProperty("carStyle")
        private String carStyle;

        @JsonProperty("driverName")
        private String driverName;

        @JsonProperty("driverTel")
        private String driverTel;
        /**
         * Kept as a free string; no set of allowed values is enforced here.
         */
        @JsonProperty("status")
        private String status;
        @JsonProperty("applySiteCode")
        private String applySiteCode;
        @JsonProperty("applySiteName")
        private String applySiteName;
        @JsonProperty("applyTime")
        private String applyTime;
        @JsonProperty("requireTime")
        private String requireTime;
        @JsonProperty("serialNumber")
        private String serialNumber;
        @JsonProperty("shortCode")
        private String shortCode;
        /**
         * Boxed Boolean, so a missing key gives null, not false. Code written as if (getLastBus())
         * throws NullPointerException on null, whereas Boolean.TRUE.equals(getLastBus()) treats
         * null as false.
         */
        @JsonProperty("lastBus")
        private Boolean lastBus;
        @JsonProperty("busType")
        private String busType;
        /**
         * shift and version are boxed as well, so they are null when absent, which is distinct
         * from 0.
         */
        @JsonProperty("shift")
        private Integer shift;
        @JsonProperty("version")
        private Integer version;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        public String getCenterCode() {
            return centerCode;
        }

        public void setCenterCode(String centerCode) {
            this.centerCode = centerCode;
        }

        public String getCenterName() {
            return centerName;
        }

        public void setCenterName(String centerName) {
            this.centerName = centerName;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarStyle() {
            return carStyle;
        }

        public void setCarStyle(String carStyle) {
            this.carStyle = carStyle;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverTel() {
            return driverTel;
        }

        public void setDriverTel(String driverTel) {
            this.driverTel = driverTel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApplySiteCode() {
            return applySiteCode;
        }

        public void setApplySiteCode(String applySiteCode) {
            this.applySiteCode = applySiteCode;
        }

        public String getApplySiteName() {
            return applySiteName;
        }

        public void setApplySiteName(String applySiteName) {
            this.applySiteName = applySiteName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getRequireTime() {
            return requireTime;
        }

        public void setRequireTime(String requireTime) {
            this.requireTime = requireTime;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getShortCode() {
            return shortCode;
        }

        public void setShortCode(String shortCode) {
            this.shortCode = shortCode;
        }

        /**
         * Uses the get prefix, which JavaBeans conventions expect for a boxed Boolean. The field
         * annotation fixes the JSON key either way.
         */
        public Boolean getLastBus() {
            return lastBus;
        }

        public void setLastBus(Boolean lastBus) {
            this.lastBus = lastBus;
        }

        public String getBusType() {
            return busType;
        }

        public void setBusType(String busType) {
            this.busType = busType;
        }

        public Integer getShift() {
            return shift;
        }

        public void setShift(Integer shift) {
            this.shift = shift;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DetailVOsDTO implements Serializable{
            @JsonProperty("resourceName")
            private String resourceName;

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }
        }

        /**
         * Declared after the nested class and bound by its annotation. The result is one
         * DetailVOsDTO per array element, an empty list for [], and null for a missing key.
         */
        @JsonProperty("detailVOs")
        private List<DetailVOsDTO> detailVOs;

        public List<DetailVOsDTO> getDetailVOs() {
            return detailVOs;
        }

        public void setDetailVOs(List<DetailVOsDTO> detailVOs) {
            this.detailVOs = detailVOs;
        }
    }
}
