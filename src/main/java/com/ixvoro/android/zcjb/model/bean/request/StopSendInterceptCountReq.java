/*
 * Holds an optional import-date range that Jackson writes under the keys importDateFrom and
 * importDateTo, ignoring unknown keys when reading one back.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StopSendInterceptCountReq implements Serializable {
    /**
     * A boxed Long lets a bound stay null when it is not set, instead of defaulting to zero.
     */
    @JsonProperty("importDateFrom")
    private Long importDateFrom;
    @JsonProperty("importDateTo")
    private Long importDateTo;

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
}
