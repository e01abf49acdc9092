/*
 * Holds the reply that lists deliver orders for sites. Jackson fills the BizResponse envelope, a
 * voListSize count and a voList of order records, each with center, car, driver, applying site,
 * several time values, flags and detailVOs rows. The order record has every field of the cancel
 * reply's VoDTO plus acuTime, startTime, registerType, handleTime and late, but its id is Integer
 * rather than Long. None of the three classes here declares ignoreUnknown, so the ObjectMapper's
 * own settings decide what happens to extra JSON keys.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Without ignoreUnknown here, whether an unexpected JSON key fails the parse depends on how the
 * ObjectMapper is configured; Jackson's default is to fail.
 */
public class DeliverOrderedSiteListResp extends BizResponse {

    /**
     * voListSize is an Integer read from its own key and does not depend on voList's actual
     * length. The truck reply declares the same key as a Long.
     */
    @JsonProperty("voListSize")
    private Integer voListSize;
    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public List<VoListDTO> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListDTO> voList) {
        this.voList = voList;
    }

    public Integer getVoListSize() {
        return voListSize;
    }

    public void setVoListSize(Integer voListSize) {
        this.voListSize = voListSize;
    }

    /**
     * One order row. Unlike the cancel reply's VoDTO, it is not Serializable and does not ignore
     * unknown keys, so a field added on the server may fail parsing unless the mapper is set to
     * tolerate it.
     */
    public static class VoListDTO {
        /**
         * id is an Integer here, so an id above 2147483647 cannot be bound; the cancel reply reads
         * the same key into a Long.
         */
        @JsonProperty("id")
        private Integer id;
        @JsonProperty("centerCode")
        private String centerCode;
        @JsonProperty("centerName")
        private String centerName;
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
        @JsonProperty("status")
        private String status;
        @JsonProperty("applySiteCode")
        private String applySiteCode;
        @JsonProperty("applySiteName")
        private String applySiteName;
        @JsonProperty("applyTime")
        private String applyTime;
        /**
         * version is only carried through; no code here reads or changes it.
         */
        @JsonProperty("version")
        private Integer version;
        @JsonProperty("requireTime")
        private String requireTime;
        @JsonProperty("serialNumber")
        private String serialNumber;
        /**
         * acuTime, startTime, handleTime and the other time values stay raw strings; nothing here
         * parses or sorts them.
         */
        @JsonProperty("acuTime")
        private String acuTime;
        @JsonProperty("startTime")
        private String startTime;
        /**
         * shift is an Integer wrapper, so a missing key reads as null rather than 0.
         */
        @JsonProperty("shift")
        private Integer shift;
        @JsonProperty("registerType")
        private String registerType;
        @JsonProperty("handleTime")
        private String handleTime;
        @JsonProperty("shortCode")
        private String shortCode;
        @JsonProperty("busType")
        private String busType;
        /**
         * detailVOs is null when the key is missing and empty for []. Each element is bound into
         * the nested DetailVOsDTO.
         */
        @JsonProperty("detailVOs")
        private List<DetailVOsDTO> detailVOs;
        @JsonProperty("lastBus")
        private Boolean lastBus;
        /**
         * late and lastBus are Boolean wrappers and are null when the key is missing, so unboxing
         * them into boolean then throws NullPointerException.
         */
        @JsonProperty("late")
        private Boolean late;
        private String cancelReason;

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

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

        public String getAcuTime() {
            return acuTime;
        }

        public void setAcuTime(String acuTime) {
            this.acuTime = acuTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getRegisterType() {
            return registerType;
        }

        public void setRegisterType(String registerType) {
            this.registerType = registerType;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public List<DetailVOsDTO> getDetailVOs() {
            return detailVOs;
        }

        public void setDetailVOs(List<DetailVOsDTO> detailVOs) {
            this.detailVOs = detailVOs;
        }

        public Boolean getLate() {
            return late;
        }

        public void setLate(Boolean late) {
            this.late = late;
        }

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

        /**
         * Resource row of an order. It matches the cancel reply's DetailVOsDTO field for field but
         * has neither ignoreUnknown nor Serializable.
         */
        public static class DetailVOsDTO {
            @JsonProperty("applyId")
            private Integer applyId;
            @JsonProperty("resourceCode")
            private String resourceCode;
            @JsonProperty("resourceName")
            private String resourceName;

            public Integer getApplyId() {
                return applyId;
            }

            public void setApplyId(Integer applyId) {
                this.applyId = applyId;
            }

            public String getResourceCode() {
                return resourceCode;
            }

            public void setResourceCode(String resourceCode) {
                this.resourceCode = resourceCode;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }
        }
    }
}
