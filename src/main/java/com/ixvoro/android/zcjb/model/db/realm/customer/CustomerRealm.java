/*
 * A customer record kept on the device in Realm: server id, code, short and full names, two
 * phones, address, contact person, the operating employee, a pinyin spelling, two timestamps and a
 * deletion flag. Each setter only stores its argument, so any derived value, such as the pinyin,
 * must be worked out by the caller before it is set.
 */
package com.ixvoro.android.zcjb.model.db.realm.customer;

import io.realm.RealmObject;

import java.util.Date;

/**
 * A customer as kept on the device (CustomerResBean.toRealmObject).
 */
public class CustomerRealm extends RealmObject {

    /**
     * Boxed Long, so the id may be null.
     */
    private Long id;
    private String cusCode;
    private String cusName;
    private String cusFullName;
    private Date updatedTime;
    /**
     * A plain flag; setting it to true changes this field only and does not remove the object from
     * Realm.
     */
    private boolean delete;
    private String cusPhone1;
    private String cusPhone2;
    private String cusAddress;
    private String operationEmployeeName;
    private String operationEmployeeCode;
    private String linkman;
    /**
     * Stored as given; nothing here keeps it in step with the names, so a caller that changes a
     * name must set this as well.
     */
    private String pinyin;
    private Date localUpdateTime;

    public void setId(Long id) {
        this.id = id;
    }

    public void setCusCode(String cusCode) {
        this.cusCode = cusCode;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setCusFullName(String cusFullName) {
        this.cusFullName = cusFullName;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setCusPhone1(String cusPhone1) {
        this.cusPhone1 = cusPhone1;
    }

    public void setCusPhone2(String cusPhone2) {
        this.cusPhone2 = cusPhone2;
    }

    public void setCusAddress(String cusAddress) {
        this.cusAddress = cusAddress;
    }

    public void setOperationEmployeeName(String operationEmployeeName) {
        this.operationEmployeeName = operationEmployeeName;
    }

    public void setOperationEmployeeCode(String operationEmployeeCode) {
        this.operationEmployeeCode = operationEmployeeCode;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setLocalUpdateTime(Date localUpdateTime) {
        this.localUpdateTime = localUpdateTime;
    }
}
