/*
 * Holds the parsed body of a deliver-order cancel reply. Jackson fills the BizResponse envelope
 * fields plus a single vo object, which carries the order's center, car, driver, applying site and
 * timing fields and a list of detailVOs rows. Data flows one way, from JSON into the annotated
 * fields, and callers read it back through plain getters. All three classes skip unknown JSON
 * keys, so extra server fields do not break parsing. Each method only reads or writes one field,
 * so no call order has to be kept.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * ignoreUnknown makes Jackson drop JSON keys that have no matching field instead of failing. The
 * two nested classes repeat the annotation because it is set per class and does not reach nested
 * types.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliverOrderCancelResp extends BizResponse implements Serializable {

    /**
     * vo is the single order object. It stays null when the reply has no vo key or sends null, so
     * callers must check it before reading order fields.
     */
    @JsonProperty("vo")
    private VoDTO vo;

    public VoDTO getVo() {
        return vo;
    }

    public void setVo(VoDTO vo) {
        this.vo = vo;
    }

    /**
     * Order record inside the reply. Every number and flag is a wrapper type, so a key the server
     * omits reads back as null, not 0 or false.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoDTO  implements Serializable {

        @JsonProperty("id")
        private Long id;
        @JsonProperty("centerCode")
        private String centerCode;
        @JsonProperty("centerName")
        private String centerName;
        /**
         * sendDate and the other time fields keep the raw strings from the JSON; no code here
         * parses them or checks their format.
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
        @JsonProperty("status")
        private String status;
        @JsonProperty("applySiteCode")
        private String applySiteCode;
        @JsonProperty("applySiteName")
        private String applySiteName;
        @JsonProperty("applyTime")
        private String applyTime;
        /**
         * version is only carried through; nothing here compares or increments it.
         */
        @JsonProperty("version")
        private Integer version;
        @JsonProperty("requireTime")
        private String requireTime;
        @JsonProperty("serialNumber")
        private String serialNumber;
        @JsonProperty("shortCode")
        private String shortCode;
        /**
         * lastBus is a Boolean wrapper, so unboxing getLastBus() into a boolean throws
         * NullPointerException when the key was absent.
         */
        @JsonProperty("lastBus")
        private Boolean lastBus;
        @JsonProperty("cancelReason")
        private String cancelReason;
        @JsonProperty("busType")
        private String busType;
        @JsonProperty("shift")
        private Integer shift;
        /**
         * detailVOs is null when the key is missing and empty when the server sends [], so callers
         * iterating it need to handle both cases.
         */
        @JsonProperty("detailVOs")
        private List<DetailVOsDTO> detailVOs;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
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

        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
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

        public Boolean getLastBus() {
            return lastBus;
        }

        public void setLastBus(Boolean lastBus) {
            this.lastBus = lastBus;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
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

        public List<DetailVOsDTO> getDetailVOs() {
            return detailVOs;
        }

        public void setDetailVOs(List<DetailVOsDTO> detailVOs) {
            this.detailVOs = detailVOs;
        }

        /**
         * One detail row of the order: a resource code and name tied to an applyId. It is
         * Serializable, so the detailVOs list can be written out together with its parent VoDTO.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DetailVOsDTO implements Serializable {

            /**
             * applyId is an Integer, narrower than VoDTO's Long id, so a value above 2147483647
             * cannot be bound here.
             */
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
