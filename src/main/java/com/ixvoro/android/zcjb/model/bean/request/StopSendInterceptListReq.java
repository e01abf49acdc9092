/*
 * Describes one page of a filtered list query: an optional import-date range, a status code filter
 * and paging values, each bound to its JSON key through Jackson annotations. Callers fill it
 * through the setters before it is serialized.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StopSendInterceptListReq implements Serializable {

    @JsonProperty("importDateFrom")
    private Long importDateFrom;
    @JsonProperty("importDateTo")
    private Long importDateTo;
    @JsonProperty("interceptStatusCode")
    private String interceptStatusCode;
    /**
     * Defaults to 100, so a request built without calling setPageSize still asks for 100 rows per
     * page; setPageSize(null) clears that default.
     */
    @JsonProperty("pageSize")
    private Integer pageSize = 100;
    /**
     * Has no default and stays null until setCurrentPage is called.
     */
    @JsonProperty("currentPage")
    private Integer currentPage;

    public Long getImportDateFrom() {
        return importDateFrom;
    }

    public void setImportDateFrom(Long importDateFrom) {
        this.importDateFrom = importDateFrom;
    }

    public Long getImportDateTo() {
        return importDateTo;
    }

    public void setImportDateTo(Long importDateTo) {
        this.importDateTo = importDateTo;
    }

    public String getInterceptStatusCode() {
        return interceptStatusCode;
    }

    public void setInterceptStatusCode(String interceptStatusCode) {
        this.interceptStatusCode = interceptStatusCode;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }
}
