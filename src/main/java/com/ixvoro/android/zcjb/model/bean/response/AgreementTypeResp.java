/*
 * Maps a paged JSON response onto a BizResponse subclass with Jackson: page metadata in count,
 * currentPage and pageSize, two message values, and a list of DataDTO records under data. Each
 * DataDTO holds one coded entry and implements WheelItem, so the list can go wherever WheelItem
 * values are expected, with cnCodeName as the first name and code as the string code. Both classes
 * ignore unknown JSON keys, so fields the server adds later do not break parsing.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * ignoreUnknown stops deserialization from throwing when the JSON holds keys with no matching
 * property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AgreementTypeResp extends BizResponse implements Serializable {

    /**
     * The JSON key code lands in codeX and message in messageX; typing them as Object accepts a
     * number, a string or null alike.
     */
    @JsonProperty("code")
    private Object codeX;
    /**
     * Page metadata arrives as boxed Longs and stays null when its key is absent.
     */
    @JsonProperty("count")
    private Long count;
    @JsonProperty("currentPage")
    private Long currentPage;
    @JsonProperty("pageSize")
    private Long pageSize;
    @JsonProperty("enMessage")
    private Object enMessage;
    @JsonProperty("message")
    private Object messageX;
    /**
     * Stays null, not empty, when the response has no data key, so callers of getData must handle
     * null.
     */
    @JsonProperty("data")
    private List<DataDTO> data;

    public Object getCodeX() {
        return codeX;
    }

    public void setCodeX(Object codeX) {
        this.codeX = codeX;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public Long getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Long currentPage) {
        this.currentPage = currentPage;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public Object getEnMessage() {
        return enMessage;
    }

    public void setEnMessage(Object enMessage) {
        this.enMessage = enMessage;
    }

    public Object getMessageX() {
        return messageX;
    }

    public void setMessageX(Object messageX) {
        this.messageX = messageX;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Only id, cnCodeName and codeX have accessors; Jackson fills the other annotated fields
     * directly through their field annotations, and nothing here reads them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO implements WheelItem,Serializable {

        @JsonProperty("operations")
        private Object operations;
        @JsonProperty("srl")
        private Object srl;
        @JsonProperty("updateSiteId")
        private Object updateSiteId;
        @JsonProperty("updateSiteName")
        private Object updateSiteName;
        @JsonProperty("updatedTime")
        private Object updatedTime;
        @JsonProperty("updatorId")
        private Object updatorId;
        @JsonProperty("updatorName")
        private Object updatorName;
        @JsonProperty("reMark")
        private String reMark;
        @JsonProperty("creatorId")
        private Long creatorId;
        @JsonProperty("creatorName")
        private String creatorName;
        @JsonProperty("createdTime")
        private Long createdTime;
        @JsonProperty("id")
        private Long id;
        @JsonProperty("lockVersion")
        private Long lockVersion;
        @JsonProperty("domainId")
        private Long domainId;
        @JsonProperty("domainName")
        private String domainName;
        @JsonProperty("isEnabled")
        private Boolean isEnabled;
        @JsonProperty("cnCodeName")
        private String cnCodeName;
        @JsonProperty("enCodeName")
        private Object enCodeName;
        /**
         * Here the code key is typed String, while the outer class maps the same key as Object.
         */
        @JsonProperty("code")
        private String codeX;
        @JsonProperty("udf1")
        private Object udf1;
        @JsonProperty("udf2")
        private Object udf2;
        @JsonProperty("udf3")
        private Object udf3;
        @JsonProperty("udf4")
        private Object udf4;
        @JsonProperty("udf5")
        private Object udf5;
        @JsonProperty("udf6")
        private Object udf6;
        @JsonProperty("udf7")
        private Object udf7;
        @JsonProperty("udf8")
        private Object udf8;
        @JsonProperty("codeClassId")
        private Long codeClassId;
        @JsonProperty("codeClassCode")
        private String codeClassCode;
        @JsonProperty("codeClassName")
        private String codeClassName;
        @JsonProperty("defaultCode")
        private Boolean defaultCode;
        @JsonProperty("syncVersion")
        private Long syncVersion;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getCnCodeName() {
            return cnCodeName;
        }

        public void setCnCodeName(String cnCodeName) {
            this.cnCodeName = cnCodeName;
        }

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }


        /**
         * Returns cnCodeName unchanged, so this is null when that key was missing from the JSON.
         */
        @Override
        public String getNameOne() {
            return cnCodeName;
        }

        /**
         * Always returns an empty string rather than null.
         */
        @Override
        public String getNameTwo() {
            return "";
        }

        /**
         * Gives WheelItem callers the value of the code key rather than the numeric id.
         */
        @Override
        public String getStringCode() {
            return codeX;
        }

        /**
         * Returns 0 for every entry whatever its content, so comparing entries by integer code
         * treats them all as equal.
         */
        public int getIntCode() {
            return 0;
        }
    }
}
