/*
 * Serializable query for the cost records of one site and customer between a begin and an end
 * date, with cost group and cost selection strings. With @JsonIgnoreProperties(ignoreUnknown =
 * true), Jackson skips JSON keys that have no matching property instead of failing. @JsonProperty
 * fixes each key to its field name.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressCostRecordReq implements Serializable {
    /**
     * A blank line separates this annotation from its field, but it still applies to costGroup.
     */
    @JsonProperty("costGroup")

    private String costGroup;
    @JsonProperty("costSelect")

    private String costSelect;
    @JsonProperty("siteId")
    private Long siteId;
    @JsonProperty("cusCode")
    private String cusCode;
    /**
     * Both dates are boxed Longs, so an unset bound stays null; this class fixes no unit for them.
     */
    @JsonProperty("beginDate")
    private Long beginDate;
    @JsonProperty("endDate")
    private Long endDate;

    public String getCostGroup() {
        return costGroup;
    }

    public void setCostGroup(String costGroup) {
        this.costGroup = costGroup;
    }

    public String getCostSelect() {
        return costSelect;
    }

    public void setCostSelect(String costSelect) {
        this.costSelect = costSelect;
    }

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public String getCusCode() {
        return cusCode;
    }

    public void setCusCode(String cusCode) {
        this.cusCode = cusCode;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }


    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

}
