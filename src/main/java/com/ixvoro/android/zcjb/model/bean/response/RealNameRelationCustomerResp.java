/*
 * Holds a server reply listing customers linked to real-name sending. Jackson fills the outer
 * object and builds one VoListDTO for each element of the voList array. The outer class adds
 * messages, vo and udf slots on top of whatever BizResponse carries. Each VoListDTO holds one
 * customer record and also serves as an ExpressInfo, so code written against that interface reads
 * the customer name through getNameOne and the record id through getCodeOne. Neither class has
 * logic beyond plain storage, so getters and setters may be called in any order.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.activity.express_sheet.ExpressInfo;
import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 实名寄件关联的发件客户信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealNameRelationCustomerResp extends BizResponse implements Serializable {

    /**
     * Typed Object because this code fixes no shape for the value. Jackson stores a JSON string as
     * a String, a number as a boxed number, an object as a Map, an array as a List, and null as
     * null. Readers must check the runtime type before casting.
     */
    @JsonProperty("messages")
    private Object messages;
    /**
     * Same Object typing as messages. Jackson keeps whatever JSON value arrives under this key
     * without conversion.
     */
    @JsonProperty("udf1")
    private Object udf1;
    /**
     * Unlike the other outer udf slots this one is a Boolean wrapper. A missing key or a JSON null
     * leaves it null rather than false.
     */
    @JsonProperty("udf2")
    private Boolean udf2;
    @JsonProperty("udf3")
    private Object udf3;
    @JsonProperty("udf4")
    private Object udf4;
    @JsonProperty("udf5")
    private Object udf5;
    @JsonProperty("udf6")
    private Object udf6;
    /**
     * Object typing means a nested JSON object here arrives as a Map, not as a typed bean.
     */
    @JsonProperty("vo")
    private Object vo;
    /**
     * Null when the key is absent, empty when the array is []. Otherwise there is one VoListDTO
     * per element, in array order. The nested class also ignores unknown keys, so extra fields in
     * an element do not fail the whole reply.
     */
    @JsonProperty("voList")
    private List<VoListDTO> voList;

    /**
     * Returns the stored reference as it is. For a JSON object this is whatever Map Jackson built,
     * so changes made through it are seen by this response.
     */
    public Object getMessages() {
        return messages;
    }

    public void setMessages(Object messages) {
        this.messages = messages;
    }

    public Object getUdf1() {
        return udf1;
    }

    public void setUdf1(Object udf1) {
        this.udf1 = udf1;
    }

    /**
     * Auto-unboxing the result, as in if (resp.getUdf2()), throws NullPointerException when the
     * key was absent. Boolean.TRUE.equals(resp.getUdf2()) treats null as false instead.
     */
    public Boolean getUdf2() {
        return udf2;
    }

    public void setUdf2(Boolean udf2) {
        this.udf2 = udf2;
    }

    public Object getUdf3() {
        return udf3;
    }

    public void setUdf3(Object udf3) {
        this.udf3 = udf3;
    }

    public Object getUdf4() {
        return udf4;
    }

    public void setUdf4(Object udf4) {
        this.udf4 = udf4;
    }

    public Object getUdf5() {
        return udf5;
    }

    public void setUdf5(Object udf5) {
        this.udf5 = udf5;
    }

    public Object getUdf6() {
        return udf6;
    }

    public void setUdf6(Object udf6) {
        this.udf6 = udf6;
    }

    public Object getVo() {
        return vo;
    }

    public void setVo(Object vo) {
        this.vo = vo;
    }

    /**
     * Hands out the list held by this object, not a copy. Adding or removing elements through the
     * result changes what later callers of getVoList see.
     */
    public List<VoListDTO> getVoList() {
        return voList;
    }

    /**
     * Stores the given reference, so the caller and this object share one list afterwards.
     */
    public void setVoList(List<VoListDTO> voList) {
        this.voList = voList;
    }

    /**
     * 实名客户信息
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO implements ExpressInfo, Serializable {

        /**
         * Boxed Long, so an element without an id keeps null here. getCodeOne then reports null as
         * well.
         */
        @JsonProperty("id")
        private Long id;
        /**
         * The operate, operations, operator and operatorTime fields are all Object-typed. They
         * take any JSON shape as described for the outer messages field.
         */
        @JsonProperty("operate")
        private Object operate;
        @JsonProperty("operations")
        private Object operations;
        @JsonProperty("operator")
        private Object operator;
        @JsonProperty("operatorTime")
        private Object operatorTime;
        /**
         * Kept as the raw number from the reply. No unit or time-zone conversion happens anywhere
         * in this class.
         */
        @JsonProperty("createdTime")
        private Long createdTime;
        @JsonProperty("updatedTime")
        private Long updatedTime;
        @JsonProperty("creatorName")
        private String creatorName;
        @JsonProperty("updatorName")
        private String updatorName;
        @JsonProperty("reMark")
        private Object reMark;
        /**
         * Held only as the received number. Nothing here compares or increments it.
         */
        @JsonProperty("lockVersion")
        private Long lockVersion;
        /**
         * Unlike the outer udf1, this slot is a String. A JSON object or array under this key
         * makes deserialization of the whole reply fail instead of being stored.
         */
        @JsonProperty("udf1")
        private String udf1;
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
        /**
         * The id and name arrive as separate keys and are stored independently. Nothing keeps them
         * consistent with each other.
         */
        @JsonProperty("domainId")
        private Long domainId;
        @JsonProperty("domainName")
        private String domainName;
        @JsonProperty("cusCode")
        private String cusCode;
        /**
         * This value is what getNameOne reports to ExpressInfo callers. A record without cusName
         * therefore yields a null name there.
         */
        @JsonProperty("cusName")
        private String cusName;
        @JsonProperty("cusFullName")
        private String cusFullName;
        /**
         * Another id and name pair filled from two separate keys. Either side can be null on its
         * own.
         */
        @JsonProperty("cusBalanceTypeId")
        private Long cusBalanceTypeId;
        @JsonProperty("cusBalanceTypeName")
        private String cusBalanceTypeName;
        /**
         * The contact fields are Object-typed, so a phone value may come back as a String or a
         * number, depending on how the JSON wrote it.
         */
        @JsonProperty("cusLinkman")
        private Object cusLinkman;
        @JsonProperty("cusPhone1")
        private Object cusPhone1;
        @JsonProperty("cusPhone2")
        private Object cusPhone2;
        @JsonProperty("cusFax")
        private Object cusFax;
        /**
         * cusAddress and cusSendAddress are distinct keys. One being set implies nothing about the
         * other.
         */
        @JsonProperty("cusAddress")
        private String cusAddress;
        @JsonProperty("cusSendAddress")
        private String cusSendAddress;
        /**
         * The owner site is held as a numeric id plus a display name, each copied from its own
         * key.
         */
        @JsonProperty("cusOwnerSiteId")
        private Long cusOwnerSiteId;
        @JsonProperty("cusOwnerSiteName")
        private String cusOwnerSiteName;
        /**
         * Stored as Double, so a JSON integer such as 1 becomes 1.0. Unboxing it when the key is
         * missing throws NullPointerException.
         */
        @JsonProperty("cusRebate")
        private Double cusRebate;
        @JsonProperty("cusBalancePwd")
        private Object cusBalancePwd;
        @JsonProperty("cusTypeId")
        private Long cusTypeId;
        @JsonProperty("cusTypeName")
        private String cusTypeName;
        /**
         * The operating employee is described by three independent keys: a numeric id, a name and
         * a code.
         */
        @JsonProperty("cusOperationEmployeeId")
        private Long cusOperationEmployeeId;
        @JsonProperty("cusOperationEmployeeName")
        private String cusOperationEmployeeName;
        @JsonProperty("cusOperationEmployeeCode")
        private String cusOperationEmployeeCode;
        @JsonProperty("cusPostCode")
        private String cusPostCode;
        @JsonProperty("creatorId")
        private Long creatorId;
        @JsonProperty("updatorId")
        private Long updatorId;
        /**
         * Object-typed, unlike the Long-typed cusOwnerSiteId. The stored value may be a String, a
         * number or null, depending on the reply.
         */
        @JsonProperty("updateSiteId")
        private Object updateSiteId;
        @JsonProperty("updateSiteName")
        private Object updateSiteName;
        @JsonProperty("syncVersion")
        private Long syncVersion;
        /**
         * The agreement type, charging mode and account period pairs below are all Object-typed.
         * Neither the id nor the name of any pair is converted to a fixed type.
         */
        @JsonProperty("agreementTypeId")
        private Object agreementTypeId;
        @JsonProperty("agreementTypeName")
        private Object agreementTypeName;
        @JsonProperty("chargingModeId")
        private Object chargingModeId;
        @JsonProperty("chargingModeName")
        private Object chargingModeName;
        @JsonProperty("accountPeriodId")
        private Object accountPeriodId;
        @JsonProperty("accountPeriodName")
        private Object accountPeriodName;
        @JsonProperty("dataSource")
        private Object dataSource;
        /**
         * The annotation keeps the JSON key isOpenCod. The accessors drop the prefix and are named
         * getOpenCod and setOpenCod, as with the other is-prefixed flags below.
         */
        @JsonProperty("isOpenCod")
        private Boolean isOpenCod;
        /**
         * The pay cycle is stored as an id, a text value and a day count, each from its own key.
         * No value is derived from another.
         */
        @JsonProperty("payCycleId")
        private Long payCycleId;
        @JsonProperty("payCycle")
        private String payCycle;
        @JsonProperty("payCycleDays")
        private Long payCycleDays;
        /**
         * All flags from here on are Boolean wrappers. An absent key gives null, which is
         * different from an explicit false.
         */
        @JsonProperty("isVip")
        private Boolean isVip;
        @JsonProperty("isUnion")
        private Boolean isUnion;
        @JsonProperty("isRealName")
        private Boolean isRealName;
        @JsonProperty("isFreshDelivery")
        private Boolean isFreshDelivery;
        @JsonProperty("isStopped")
        private Boolean isStopped;
        @JsonProperty("isTelephoneContact")
        private Boolean isTelephoneContact;
        /**
         * This flag has no is prefix in either the key or the field, so its accessors keep the
         * plain name.
         */
        @JsonProperty("freshPriority")
        private Boolean freshPriority;

        /**
         * Also the source of getCodeOne, which calls this method rather than reading the field.
         */
        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Object getOperations() {
            return operations;
        }

        public void setOperations(Object operations) {
            this.operations = operations;
        }

        public Long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Long createdTime) {
            this.createdTime = createdTime;
        }

        public Long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(Long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public Long getDomainId() {
            return domainId;
        }

        public void setDomainId(Long domainId) {
            this.domainId = domainId;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getUpdatorName() {
            return updatorName;
        }

        public void setUpdatorName(String updatorName) {
            this.updatorName = updatorName;
        }

        public Long getLockVersion() {
            return lockVersion;
        }

        public void setLockVersion(Long lockVersion) {
            this.lockVersion = lockVersion;
        }

        public String getDomainName() {
            return domainName;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public Object getOperate() {
            return operate;
        }

        public void setOperate(Object operate) {
            this.operate = operate;
        }

        public Long getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(Long creatorId) {
            this.creatorId = creatorId;
        }

        public Long getUpdatorId() {
            return updatorId;
        }

        public void setUpdatorId(Long updatorId) {
            this.updatorId = updatorId;
        }

        /**
         * Returns whatever runtime type Jackson produced for updateSiteId. Callers expecting a
         * number must check the type first.
         */
        public Object getUpdateSiteId() {
            return updateSiteId;
        }

        public void setUpdateSiteId(Object updateSiteId) {
            this.updateSiteId = updateSiteId;
        }

        public Object getUpdateSiteName() {
            return updateSiteName;
        }

        public void setUpdateSiteName(Object updateSiteName) {
            this.updateSiteName = updateSiteName;
        }

        public Object getReMark() {
            return reMark;
        }

        public void setReMark(Object reMark) {
            this.reMark = reMark;
        }

        /**
         * Returns the String-typed udf1 of the customer record, not the Object-typed udf1 of the
         * outer response.
         */
        public String getUdf1() {
            return udf1;
        }

        public void setUdf1(String udf1) {
            this.udf1 = udf1;
        }

        public Object getUdf2() {
            return udf2;
        }

        public void setUdf2(Object udf2) {
            this.udf2 = udf2;
        }

        public Object getUdf3() {
            return udf3;
        }

        public void setUdf3(Object udf3) {
            this.udf3 = udf3;
        }

        public Object getUdf4() {
            return udf4;
        }

        public void setUdf4(Object udf4) {
            this.udf4 = udf4;
        }

        public Object getUdf5() {
            return udf5;
        }

        public void setUdf5(Object udf5) {
            this.udf5 = udf5;
        }

        public Object getUdf6() {
            return udf6;
        }

        public void setUdf6(Object udf6) {
            this.udf6 = udf6;
        }

        public Object getUdf7() {
            return udf7;
        }

        public void setUdf7(Object udf7) {
            this.udf7 = udf7;
        }

        public Object getUdf8() {
            return udf8;
        }

        public void setUdf8(Object udf8) {
            this.udf8 = udf8;
        }

        public String getCusCode() {
            return cusCode;
        }

        public void setCusCode(String cusCode) {
            this.cusCode = cusCode;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getCusFullName() {
            return cusFullName;
        }

        public void setCusFullName(String cusFullName) {
            this.cusFullName = cusFullName;
        }

        public Long getCusBalanceTypeId() {
            return cusBalanceTypeId;
        }

        public void setCusBalanceTypeId(Long cusBalanceTypeId) {
            this.cusBalanceTypeId = cusBalanceTypeId;
        }

        public String getCusBalanceTypeName() {
            return cusBalanceTypeName;
        }

        public void setCusBalanceTypeName(String cusBalanceTypeName) {
            this.cusBalanceTypeName = cusBalanceTypeName;
        }

        public Object getCusLinkman() {
            return cusLinkman;
        }

        public void setCusLinkman(Object cusLinkman) {
            this.cusLinkman = cusLinkman;
        }

        public Object getCusPhone1() {
            return cusPhone1;
        }

        public void setCusPhone1(Object cusPhone1) {
            this.cusPhone1 = cusPhone1;
        }

        public Object getCusPhone2() {
            return cusPhone2;
        }

        public void setCusPhone2(Object cusPhone2) {
            this.cusPhone2 = cusPhone2;
        }

        public Object getCusFax() {
            return cusFax;
        }

        public void setCusFax(Object cusFax) {
            this.cusFax = cusFax;
        }

        public String getCusAddress() {
            return cusAddress;
        }

        public void setCusAddress(String cusAddress) {
            this.cusAddress = cusAddress;
        }

        public String getCusSendAddress() {
            return cusSendAddress;
        }

        public void setCusSendAddress(String cusSendAddress) {
            this.cusSendAddress = cusSendAddress;
        }

        public Long getCusOwnerSiteId() {
            return cusOwnerSiteId;
        }

        public void setCusOwnerSiteId(Long cusOwnerSiteId) {
            this.cusOwnerSiteId = cusOwnerSiteId;
        }

        public String getCusOwnerSiteName() {
            return cusOwnerSiteName;
        }

        public void setCusOwnerSiteName(String cusOwnerSiteName) {
            this.cusOwnerSiteName = cusOwnerSiteName;
        }

        /**
         * Returns the boxed Double. Auto-unboxing a null result throws NullPointerException.
         */
        public Double getCusRebate() {
            return cusRebate;
        }

        public void setCusRebate(Double cusRebate) {
            this.cusRebate = cusRebate;
        }

        public Object getCusBalancePwd() {
            return cusBalancePwd;
        }

        public void setCusBalancePwd(Object cusBalancePwd) {
            this.cusBalancePwd = cusBalancePwd;
        }

        public Long getCusTypeId() {
            return cusTypeId;
        }

        public void setCusTypeId(Long cusTypeId) {
            this.cusTypeId = cusTypeId;
        }

        public String getCusTypeName() {
            return cusTypeName;
        }

        public void setCusTypeName(String cusTypeName) {
            this.cusTypeName = cusTypeName;
        }

        public Long getCusOperationEmployeeId() {
            return cusOperationEmployeeId;
        }

        public void setCusOperationEmployeeId(Long cusOperationEmployeeId) {
            this.cusOperationEmployeeId = cusOperationEmployeeId;
        }

        public String getCusOperationEmployeeName() {
            return cusOperationEmployeeName;
        }

        public void setCusOperationEmployeeName(String cusOperationEmployeeName) {
            this.cusOperationEmployeeName = cusOperationEmployeeName;
        }

        public String getCusOperationEmployeeCode() {
            return cusOperationEmployeeCode;
        }

        public void setCusOperationEmployeeCode(String cusOperationEmployeeCode) {
            this.cusOperationEmployeeCode = cusOperationEmployeeCode;
        }

        public String getCusPostCode() {
            return cusPostCode;
        }

        public void setCusPostCode(String cusPostCode) {
            this.cusPostCode = cusPostCode;
        }

        public Long getSyncVersion() {
            return syncVersion;
        }

        public void setSyncVersion(Long syncVersion) {
            this.syncVersion = syncVersion;
        }

        public Object getAgreementTypeId() {
            return agreementTypeId;
        }

        public void setAgreementTypeId(Object agreementTypeId) {
            this.agreementTypeId = agreementTypeId;
        }

        public Object getAgreementTypeName() {
            return agreementTypeName;
        }

        public void setAgreementTypeName(Object agreementTypeName) {
            this.agreementTypeName = agreementTypeName;
        }

        public Object getChargingModeId() {
            return chargingModeId;
        }

        public void setChargingModeId(Object chargingModeId) {
            this.chargingModeId = chargingModeId;
        }

        public Object getChargingModeName() {
            return chargingModeName;
        }

        public void setChargingModeName(Object chargingModeName) {
            this.chargingModeName = chargingModeName;
        }

        public Object getAccountPeriodId() {
            return accountPeriodId;
        }

        public void setAccountPeriodId(Object accountPeriodId) {
            this.accountPeriodId = accountPeriodId;
        }

        public Object getAccountPeriodName() {
            return accountPeriodName;
        }

        public void setAccountPeriodName(Object accountPeriodName) {
            this.accountPeriodName = accountPeriodName;
        }

        public Object getDataSource() {
            return dataSource;
        }

        public void setDataSource(Object dataSource) {
            this.dataSource = dataSource;
        }

        /**
         * Getter for isOpenCod. Its name matches the JSON key only through the field annotation,
         * not by itself.
         */
        public Boolean getOpenCod() {
            return isOpenCod;
        }

        public void setOpenCod(Boolean openCod) {
            isOpenCod = openCod;
        }

        public Long getPayCycleId() {
            return payCycleId;
        }

        public void setPayCycleId(Long payCycleId) {
            this.payCycleId = payCycleId;
        }

        public String getPayCycle() {
            return payCycle;
        }

        public void setPayCycle(String payCycle) {
            this.payCycle = payCycle;
        }

        public Long getPayCycleDays() {
            return payCycleDays;
        }

        public void setPayCycleDays(Long payCycleDays) {
            this.payCycleDays = payCycleDays;
        }

        /**
         * Same prefix-dropping naming as getOpenCod. It returns null when the reply had no isVip
         * key.
         */
        public Boolean getVip() {
            return isVip;
        }

        public void setVip(Boolean vip) {
            isVip = vip;
        }

        public Boolean getUnion() {
            return isUnion;
        }

        public void setUnion(Boolean union) {
            isUnion = union;
        }

        /**
         * Returns the isRealName flag as received, with null meaning the key was absent rather
         * than false.
         */
        public Boolean getRealName() {
            return isRealName;
        }

        public void setRealName(Boolean realName) {
            isRealName = realName;
        }

        public Boolean getFreshDelivery() {
            return isFreshDelivery;
        }

        public void setFreshDelivery(Boolean freshDelivery) {
            isFreshDelivery = freshDelivery;
        }

        public Object getOperator() {
            return operator;
        }

        public void setOperator(Object operator) {
            this.operator = operator;
        }

        public Object getOperatorTime() {
            return operatorTime;
        }

        public void setOperatorTime(Object operatorTime) {
            this.operatorTime = operatorTime;
        }

        /**
         * Returns the wrapper as received. A null value should not be read as not stopped without
         * checking.
         */
        public Boolean getStopped() {
            return isStopped;
        }

        public void setStopped(Boolean stopped) {
            isStopped = stopped;
        }

        public Boolean getTelephoneContact() {
            return isTelephoneContact;
        }

        public void setTelephoneContact(Boolean telephoneContact) {
            isTelephoneContact = telephoneContact;
        }

        public Boolean getFreshPriority() {
            return freshPriority;
        }

        public void setFreshPriority(Boolean freshPriority) {
            this.freshPriority = freshPriority;
        }

        /**
         * Exposes cusName as the first name for ExpressInfo users. For example, a record with
         * cusName "A" and cusFullName "B" reports "A", and the full name is never used.
         */
        @Override
        public String getNameOne() {
            return cusName;
        }

        /**
         * Delegates to getId instead of reading the field, so a subclass overriding getId changes
         * this result as well. A record without an id reports null.
         */
        @Override
        public Long getCodeOne() {
            return getId();
        }

        /**
         * Always null, whatever the record holds. ExpressInfo callers must handle a missing second
         * name for these records.
         */
        @Override
        public String getNameTwo() {
            return null;
        }
    }
}
