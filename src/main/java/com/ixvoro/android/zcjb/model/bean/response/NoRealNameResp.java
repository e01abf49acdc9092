/*
 * Holds a JSON reply whose data object carries a count and a list of records, each record a flat
 * set of string and integer fields. Jackson fills the tree top down. The outer object binds data
 * to DataDTO, which binds voList to VoListDTO items, each mapped key by key through @JsonProperty.
 * Nothing here parses, converts or checks values; every getter returns exactly what was bound or
 * set.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * ignoreUnknown makes Jackson skip JSON keys with no matching property instead of failing, so
 * extra keys in the reply do not break parsing. Each nested class repeats the annotation because
 * it applies only to the class it sits on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoRealNameResp extends BizResponse implements Serializable {

    /**
     * Stays null when the reply has no data key or data is JSON null, so callers must check it
     * before reaching the nested fields.
     */
    @JsonProperty("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO implements Serializable {

        /**
         * Boxed Integer: it is null when absent, and unboxing a null into an int throws
         * NullPointerException. Nothing here ties it to the length of voList, since both are
         * copied from the JSON independently. A reply with voListSize 3 and two list items keeps
         * both values as sent.
         */
        @JsonProperty("voListSize")
        private Integer voListSize;

        public Integer getVoListSize() {
            return voListSize;
        }

        public void setVoListSize(Integer voListSize) {
            this.voListSize = voListSize;
        }
        /**
         * Jackson builds this from a JSON array, one VoListDTO per element. An empty array gives
         * an empty list, and a missing key leaves null.
         */
        @JsonProperty("voList")
        private List<VoListDTO> voList;

        public List<VoListDTO> getVoList() {
            return voList;
        }

        public void setVoList(List<VoListDTO> voList) {
            this.voList = voList;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class VoListDTO implements Serializable {

            /**
             * Timestamps stay as raw strings. Any parsing into dates happens outside this class
             * and has to match the format the server sends.
             */
            @JsonProperty("createdTime")
            private String createdTime;

            @JsonProperty("updatedTime")
            private String updatedTime;

            /**
             * Boxed like the other integers, so an absent key stays null rather than 0, which
             * keeps a missing value apart from a real zero.
             */
            @JsonProperty("lockVersion")
            private Integer lockVersion;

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

            public Integer getLockVersion() {
                return lockVersion;
            }

            public void setLockVersion(Integer lockVersion) {
                this.lockVersion = lockVersion;
            }

            @JsonProperty("recScanMan")
            private String recScanMan;
            @JsonProperty("provideSiteId")
            private Integer provideSiteId;
            @JsonProperty("recSite")
            private String recSite;
            @JsonProperty("orderScanManId")
            private Integer orderScanManId;
            @JsonProperty("recSiteId")
            private Integer recSiteId;
            @JsonProperty("orderSiteId")
            private Integer orderSiteId;
            @JsonProperty("billCode")
            private String billCode;
            @JsonProperty("dataSource")
            private String dataSource;
            @JsonProperty("provideSite")
            private String provideSite;
            @JsonProperty("orderScanMan")
            private String orderScanMan;
            @JsonProperty("recDate")
            private String recDate;
            @JsonProperty("orderDate")
            private String orderDate;

            public String getBillCode() {
                return billCode;
            }

            public void setBillCode(String billCode) {
                this.billCode = billCode;
            }



            public String getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public Integer getOrderSiteId() {
                return orderSiteId;
            }

            public void setOrderSiteId(Integer orderSiteId) {
                this.orderSiteId = orderSiteId;
            }

            public String getOrderSite() {
                return orderSite;
            }

            public void setOrderSite(String orderSite) {
                this.orderSite = orderSite;
            }

            /**
             * Declared after its getter and setter, which Java allows. Jackson maps it by its
             * annotation, so moving it changes nothing.
             */
            @JsonProperty("orderSite")
            private String orderSite;

            public String getOrderScanMan() {
                return orderScanMan;
            }

            public void setOrderScanMan(String orderScanMan) {
                this.orderScanMan = orderScanMan;
            }

            public Integer getOrderScanManId() {
                return orderScanManId;
            }

            public void setOrderScanManId(Integer orderScanManId) {
                this.orderScanManId = orderScanManId;
            }

            public Integer getProvideSiteId() {
                return provideSiteId;
            }

            public void setProvideSiteId(Integer provideSiteId) {
                this.provideSiteId = provideSiteId;
            }

            public String getProvideSite() {
                return provideSite;
            }

            public void setProvideSite(String provideSite) {
                this.provideSite = provideSite;
            }

            public String getRecDate() {
                return recDate;
            }

            public void setRecDate(String recDate) {
                this.recDate = recDate;
            }

            public Integer getRecSiteId() {
                return recSiteId;
            }

            public void setRecSiteId(Integer recSiteId) {
                this.recSiteId = recSiteId;
            }

            public String getRecSite() {
                return recSite;
            }

            public void setRecSite(String recSite) {
                this.recSite = recSite;
            }

            public String getRecScanMan() {
                return recScanMan;
            }

            public void setRecScanMan(String recScanMan) {
                this.recScanMan = recScanMan;
            }

            public String getDataSource() {
                return dataSource;
            }

            public void setDataSource(String dataSource) {
                this.dataSource = dataSource;
            }
        }
    }
}
