/*
 * Maps a Jackson-parsed employee list response onto a BizResponse subclass: top-level metadata
 * sits in loosely typed fields, and voList holds VoListDTO employee records. Each VoListDTO
 * implements both ExpressInfo and WheelItem, so the same parsed record can be passed to picker
 * code and to express-sheet code without copying. The interface methods at the end of VoListDTO
 * take their values from employeeName and id, so those two fields decide how a record is labelled
 * and keyed. Everything else is plain get/set access over the annotated fields, with no checks and
 * no derived state.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.activity.express_sheet.ExpressInfo;
import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Extra keys in the server JSON are skipped instead of failing the parse, so this class only needs
 * to declare the keys it actually reads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealNameRelationEmployeeResp extends BizResponse implements Serializable {


    /**
     * Fields typed Object take whatever JSON shape arrives: Jackson fills them with a String, a
     * number, a Boolean, a List, a Map or null. Callers must check the type before casting.
     */
    @JsonProperty("messages")
    private Object messages;
    @JsonProperty("udf1")
    private Object udf1;
    /**
     * Unlike the other udf fields at this level, udf2 is a Boolean, so its JSON value must convert
     * to one or the whole response fails to parse. A missing key leaves it null.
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
    @JsonProperty("vo")
    private Object vo;
    /**
     * The element type VoListDTO tells Jackson to build employee objects rather than maps. The
     * field is null, not an empty list, when the key is absent or null in the JSON.
     */
    @JsonProperty("voList")
    private List<VoListDTO> voList;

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
     * Returns the boxed value. Testing it directly in a condition unboxes it and throws
     * NullPointerException when the key was missing.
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
     * Hands out the stored list itself, so any edit a caller makes changes this response's list.
     */
    public List<VoListDTO> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListDTO> voList) {
        this.voList = voList;
    }

    /**
     * One employee record. The ignoreUnknown setting is repeated here because the outer class's
     * annotation does not apply to nested types, and its Object fields follow the same untyped
     * mapping as the outer ones.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO implements ExpressInfo, WheelItem, Serializable {


        /**
         * Address is untyped, so both a plain string and a nested object parse without error.
         * Check its runtime type after reading it through getAddress.
         */
        @JsonProperty("address")
        private Object address;
        @JsonProperty("appGuid")
        private String appGuid;
        @JsonProperty("bankAccount")
        private Object bankAccount;
        @JsonProperty("bankId")
        private Object bankId;
        @JsonProperty("barPassword")
        private Object barPassword;
        @JsonProperty("cainiaoId")
        private Object cainiaoId;
        /**
         * Numeric fields are boxed Longs, so a missing key stays null instead of becoming 0. Any
         * caller that unboxes them needs a null check first.
         */
        @JsonProperty("createdTime")
        private Long createdTime;
        @JsonProperty("creatorId")
        private Long creatorId;
        @JsonProperty("creatorName")
        private String creatorName;
        @JsonProperty("departmentId")
        private Long departmentId;
        @JsonProperty("departmentName")
        private String departmentName;
        @JsonProperty("domainId")
        private Long domainId;
        @JsonProperty("domainName")
        private String domainName;
        @JsonProperty("employeeCode")
        private String employeeCode;
        @JsonProperty("employeeName")
        private String employeeName;
        @JsonProperty("employeeTypeId")
        private Long employeeTypeId;
        @JsonProperty("employeeTypeName")
        private String employeeTypeName;
        @JsonProperty("guoguoId")
        private Object guoguoId;
        @JsonProperty("id")
        private Long id;
        @JsonProperty("idNumber")
        private String idNumber;
        @JsonProperty("identity")
        private Object identity;
        /**
         * The is-prefixed Boolean flags are bound to their JSON keys through these annotated
         * fields, while their accessors drop the prefix; for example, getDispatchGain reads
         * isDispatchGain.
         */
        @JsonProperty("isBillCodePrivate")
        private Boolean isBillCodePrivate;
        @JsonProperty("isDispatchGain")
        private Boolean isDispatchGain;
        /**
         * isSJZX breaks that pattern: it is an untyped Object, and its accessors keep the prefix
         * (getIsSJZX, setIsSJZX).
         */
        @JsonProperty("isSJZX")
        private Object isSJZX;
        @JsonProperty("isScanRecChooseSelf")
        private Boolean isScanRecChooseSelf;
        @JsonProperty("isSendGain")
        private Boolean isSendGain;
        @JsonProperty("isStopped")
        private Boolean isStopped;
        @JsonProperty("lockVersion")
        private Long lockVersion;
        @JsonProperty("mobilePassword")
        private String mobilePassword;
        @JsonProperty("openCainiaoEbill")
        private Object openCainiaoEbill;
        @JsonProperty("operate")
        private Object operate;
        @JsonProperty("operations")
        private Object operations;
        @JsonProperty("operator")
        private Object operator;
        @JsonProperty("operatorTime")
        private Object operatorTime;
        @JsonProperty("ownerSiteId")
        private Long ownerSiteId;
        @JsonProperty("phone")
        private String phone;
        @JsonProperty("reMark")
        private Object reMark;
        @JsonProperty("siteName")
        private String siteName;
        @JsonProperty("syncVersion")
        private Long syncVersion;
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
        @JsonProperty("updateSiteId")
        private Object updateSiteId;
        @JsonProperty("updateSiteName")
        private Object updateSiteName;
        @JsonProperty("updatedTime")
        private Long updatedTime;
        @JsonProperty("updatorId")
        private Long updatorId;
        @JsonProperty("updatorName")
        private String updatorName;

        public Long getId() {
            return id;
        }

        /**
         * Changing id also changes what getStringCode and getCodeOne return, because both read
         * this field on every call.
         */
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

        public Object getUdf1() {
            return udf1;
        }

        public void setUdf1(Object udf1) {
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

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
        }

        /**
         * Returns the same value that getNameOne hands to interface callers.
         */
        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public Long getEmployeeTypeId() {
            return employeeTypeId;
        }

        public void setEmployeeTypeId(Long employeeTypeId) {
            this.employeeTypeId = employeeTypeId;
        }

        public String getEmployeeTypeName() {
            return employeeTypeName;
        }

        public void setEmployeeTypeName(String employeeTypeName) {
            this.employeeTypeName = employeeTypeName;
        }

        public Long getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(Long departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public Long getOwnerSiteId() {
            return ownerSiteId;
        }

        public void setOwnerSiteId(Long ownerSiteId) {
            this.ownerSiteId = ownerSiteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        /**
         * Returns the boxed flag as stored. Null means the key was absent or null in the JSON,
         * which is a different case from false.
         */
        public Boolean getDispatchGain() {
            return isDispatchGain;
        }

        public void setDispatchGain(Boolean dispatchGain) {
            isDispatchGain = dispatchGain;
        }

        public Boolean getSendGain() {
            return isSendGain;
        }

        public void setSendGain(Boolean sendGain) {
            isSendGain = sendGain;
        }

        public Object getBarPassword() {
            return barPassword;
        }

        public void setBarPassword(Object barPassword) {
            this.barPassword = barPassword;
        }

        public Object getIdentity() {
            return identity;
        }

        public void setIdentity(Object identity) {
            this.identity = identity;
        }

        public Long getSyncVersion() {
            return syncVersion;
        }

        public void setSyncVersion(Long syncVersion) {
            this.syncVersion = syncVersion;
        }

        public Boolean getBillCodePrivate() {
            return isBillCodePrivate;
        }

        /**
         * Setters for the is-prefixed flags assign the field without "this." This works because
         * the parameter name drops the prefix and so does not shadow the field.
         */
        public void setBillCodePrivate(Boolean billCodePrivate) {
            isBillCodePrivate = billCodePrivate;
        }

        public Boolean getScanRecChooseSelf() {
            return isScanRecChooseSelf;
        }

        public void setScanRecChooseSelf(Boolean scanRecChooseSelf) {
            isScanRecChooseSelf = scanRecChooseSelf;
        }

        public Boolean getStopped() {
            return isStopped;
        }

        public void setStopped(Boolean stopped) {
            isStopped = stopped;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public Object getBankId() {
            return bankId;
        }

        public void setBankId(Object bankId) {
            this.bankId = bankId;
        }

        public Object getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(Object bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getMobilePassword() {
            return mobilePassword;
        }

        public void setMobilePassword(String mobilePassword) {
            this.mobilePassword = mobilePassword;
        }

        public Object getCainiaoId() {
            return cainiaoId;
        }

        public void setCainiaoId(Object cainiaoId) {
            this.cainiaoId = cainiaoId;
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

        public Object getGuoguoId() {
            return guoguoId;
        }

        public void setGuoguoId(Object guoguoId) {
            this.guoguoId = guoguoId;
        }

        public String getAppGuid() {
            return appGuid;
        }

        public void setAppGuid(String appGuid) {
            this.appGuid = appGuid;
        }

        public Object getOpenCainiaoEbill() {
            return openCainiaoEbill;
        }

        public void setOpenCainiaoEbill(Object openCainiaoEbill) {
            this.openCainiaoEbill = openCainiaoEbill;
        }

        public Object getIsSJZX() {
            return isSJZX;
        }

        public void setIsSJZX(Object isSJZX) {
            this.isSJZX = isSJZX;
        }

        /**
         * Implements the interface's first name by returning employeeName as it is, so a record
         * that came without a name yields null.
         */
        @Override
        public String getNameOne() {
            return employeeName;
        }

        public int getIntCode() {
            return 0;
        }

        /**
         * Converts the boxed id with String.valueOf(Object). An id of 1024 gives "1024", while a
         * null id gives the four-letter text "null" rather than a null reference, so an
         * empty-string check on the result will not catch a missing id.
         */
        @Override
        public String getStringCode() {
            return String.valueOf(id);
        }

        /**
         * Returns the same id as a Long, or null when it is absent. This method and getStringCode
         * always agree on the number; only the type differs.
         */
        @Override
        public Long getCodeOne() {
            return id;
        }

        /**
         * Always returns the empty string, never null, so callers can display or concatenate it
         * without a check.
         */
        @Override
        public String getNameTwo() {
            return "";
        }
    }
}
