/*
 * Holds a truck list reply. Jackson fills the BizResponse envelope, a voListSize count and a
 * voList of truck records, each with audit fields, the registering site, and the truck code and
 * type. Each truck record also implements WheelItem, so the list can go straight to wheel-picker
 * code that reads names and codes through that interface rather than the JSON fields. voListSize
 * comes from its own key and is never computed from voList, so the two agree only when the server
 * sends them that way.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliverOrderTruckResp extends BizResponse implements Serializable {

    @JsonProperty("voListSize")
    private Long voListSize;
    /**
     * voList stays null if the key is absent; otherwise Jackson builds it from the JSON array,
     * keeping the array's order.
     */
    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public Long getVoListSize() {
        return voListSize;
    }

    public void setVoListSize(Long voListSize) {
        this.voListSize = voListSize;
    }

    public List<VoListDTO> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListDTO> voList) {
        this.voList = voList;
    }

    /**
     * Truck record that doubles as a WheelItem. The WheelItem getters map truck fields onto picker
     * labels and codes, while the plain getters keep the raw JSON values.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO implements WheelItem, Serializable {

        @JsonProperty("id")
        private Long id;
        @JsonProperty("operateType")
        private String operateType;
        @JsonProperty("creator")
        private String creator;
        @JsonProperty("creatorName")
        private String creatorName;
        @JsonProperty("createTime")
        private String createTime;
        @JsonProperty("lastUpdator")
        private String lastUpdator;
        @JsonProperty("lastUpdatorName")
        private String lastUpdatorName;
        @JsonProperty("lastUpdateTime")
        private String lastUpdateTime;
        @JsonProperty("registerSiteId")
        private Long registerSiteId;
        @JsonProperty("registerSiteCode")
        private String registerSiteCode;
        @JsonProperty("registerSiteName")
        private String registerSiteName;
        @JsonProperty("truckCode")
        private String truckCode;
        /**
         * truckType is the numeric type and truckTypeName its display text; the picker methods
         * below use only the name.
         */
        @JsonProperty("truckType")
        private Long truckType;
        @JsonProperty("truckTypeName")
        private String truckTypeName;

        public String getTruckTypeName() {
            return truckTypeName;
        }

        public void setTruckTypeName(String truckTypeName) {
            this.truckTypeName = truckTypeName;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getOperateType() {
            return operateType;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastUpdator() {
            return lastUpdator;
        }

        public void setLastUpdator(String lastUpdator) {
            this.lastUpdator = lastUpdator;
        }

        public String getLastUpdatorName() {
            return lastUpdatorName;
        }

        public void setLastUpdatorName(String lastUpdatorName) {
            this.lastUpdatorName = lastUpdatorName;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public Long getRegisterSiteId() {
            return registerSiteId;
        }

        public void setRegisterSiteId(Long registerSiteId) {
            this.registerSiteId = registerSiteId;
        }

        public String getRegisterSiteCode() {
            return registerSiteCode;
        }

        public void setRegisterSiteCode(String registerSiteCode) {
            this.registerSiteCode = registerSiteCode;
        }

        public String getRegisterSiteName() {
            return registerSiteName;
        }

        public void setRegisterSiteName(String registerSiteName) {
            this.registerSiteName = registerSiteName;
        }

        public String getTruckCode() {
            return truckCode;
        }

        public void setTruckCode(String truckCode) {
            this.truckCode = truckCode;
        }

        public Long getTruckType() {
            return truckType;
        }

        public void setTruckType(Long truckType) {
            this.truckType = truckType;
        }

        /**
         * The first label is the bare truck code; for example, truckCode A1 shows as A1.
         */
        @Override
        public String getNameOne() {
            return truckCode;
        }

        /**
         * The second label wraps the type name in full-width brackets, so truckTypeName Van gives
         * （Van）. A null name is concatenated as the text null, giving （null）.
         */
        @Override
        public String getNameTwo() {
            return "（"+truckTypeName+"）";
        }

        /**
         * The picker's string code is the type name, not the truck code, so two trucks of the same
         * type return equal codes.
         */
        @Override
        public String getStringCode() {
            return truckTypeName;
        }

        /**
         * Always returns 0, so every truck reports the same integer code; only the string code and
         * the labels tell trucks apart.
         */
        public int getIntCode() {
            return 0;
        }
    }
}
