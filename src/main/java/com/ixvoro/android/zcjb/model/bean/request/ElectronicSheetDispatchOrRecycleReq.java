/*
 * Request bean describing one electronic sheet record: a detail type, customer, providing and
 * using sites, platform type, bill number, provider, record date and a remark. Every field is
 * private and reached through a plain getter and setter. @JsonProperty fixes each JSON key to the
 * field's own name, so Jackson maps the fields directly. The boxed Long fields default to null
 * rather than 0, so an unset value stays distinct from zero.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ElectronicSheetDispatchOrRecycleReq {

    /**
     * Ids and names come in pairs (detailType/detailTypeName, provideSiteId/provideSite,
     * platformTypeId/platformTypeName, useSiteId/useSite), and each half is set on its own.
     */
    @JsonProperty("detailType")
    private Long detailType;
    @JsonProperty("detailTypeName")
    private String detailTypeName;
    /**
     * cusCode and cusName are typed Object, so any value set here, whether a string, number or
     * nested structure, goes to the serializer as it is.
     */
    @JsonProperty("cusCode")
    private Object cusCode;
    @JsonProperty("cusName")
    private Object cusName;
    @JsonProperty("provideSiteId")
    private Long provideSiteId;
    @JsonProperty("provideSite")
    private String provideSite;
    @JsonProperty("platformTypeId")
    private Long platformTypeId;
    @JsonProperty("platformTypeName")
    private String platformTypeName;
    @JsonProperty("billNumber")
    private Long billNumber;
    @JsonProperty("provideMan")
    private String provideMan;
    @JsonProperty("recordDate")
    private Long recordDate;
    @JsonProperty("useSiteId")
    private Long useSiteId;
    @JsonProperty("useSite")
    private String useSite;
    /**
     * The JSON key keeps the reMark spelling through its annotation, so renaming the field alone
     * would not change the key.
     */
    @JsonProperty("reMark")
    private String reMark;

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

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

    public Object getCusCode() {
        return cusCode;
    }

    public void setCusCode(Object cusCode) {
        this.cusCode = cusCode;
    }

    public Object getCusName() {
        return cusName;
    }

    public void setCusName(Object cusName) {
        this.cusName = cusName;
    }


    public Long getProvideSiteId() {
        return provideSiteId;
    }

    public void setProvideSiteId(Long provideSiteId) {
        this.provideSiteId = provideSiteId;
    }

    public String getProvideSite() {
        return provideSite;
    }

    public void setProvideSite(String provideSite) {
        this.provideSite = provideSite;
    }

    public Long getUseSiteId() {
        return useSiteId;
    }

    public void setUseSiteId(Long useSiteId) {
        this.useSiteId = useSiteId;
    }

    public String getUseSite() {
        return useSite;
    }

    public void setUseSite(String useSite) {
        this.useSite = useSite;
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

    public Long getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Long recordDate) {
        this.recordDate = recordDate;
    }

    public String getProvideMan() {
        return provideMan;
    }

    public void setProvideMan(String provideMan) {
        this.provideMan = provideMan;
    }

    public Long getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(Long billNumber) {
        this.billNumber = billNumber;
    }
}
