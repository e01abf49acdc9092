/*
 * Paged query for electronic sheet records, filtered by detail type, providing and using site, and
 * platform type. Fields are private with plain accessors, and @JsonProperty fixes each JSON key to
 * the field name. The filter fields are boxed, so one left unset stays null instead of 0.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ElectronicSheetRecordReq {

    @JsonProperty("detailType")
    private Long detailType;
    @JsonProperty("detailTypeName")
    private String detailTypeName;
    @JsonProperty("provideSiteId")
    private Long provideSiteId;
    /**
     * The JSON key is userSiteId, while ElectronicSheetDispatchOrRecycleReq spells its field
     * useSiteId.
     */
    @JsonProperty("userSiteId")
    private Long userSiteId;
    /**
     * currentPage is a primitive int that defaults to 0, while pageSize is a boxed Long that
     * defaults to null, so the two paging values differ in type and in their unset value.
     */
    @JsonProperty("currentPage")
    private int currentPage;
    @JsonProperty("pageSize")
    private Long pageSize;
    @JsonProperty("platformTypeId")
    private Long platformTypeId;
    @JsonProperty("platformTypeName")
    private String platformTypeName;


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

    public Long getUserSiteId() {
        return userSiteId;
    }

    public void setUserSiteId(Long userSiteId) {
        this.userSiteId = userSiteId;
    }

    public Long getProvideSiteId() {
        return provideSiteId;
    }

    public void setProvideSiteId(Long provideSiteId) {
        this.provideSiteId = provideSiteId;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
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
}
