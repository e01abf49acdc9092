/*
 * Realm model for one employee row, keyed by id. Its realmGet$ and realmSet$ methods read and
 * write the Java fields directly; a generated Realm proxy subclass, set up through the
 * constructor, overrides them to use the database. EmployeeDao queries these fields by name
 * strings, so the field names are part of the query contract.
 */
package com.ixvoro.android.zcjb.model.realm.query.employee;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ixvoro_android_zcjb_model_realm_query_employee_EmployeeRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * The public getters and setters go through Realm's accessors below (realmGet$<field> and
 * realmSet$<field>) instead of touching the fields directly.
 */
public class EmployeeRealmObject extends RealmObject implements com_ixvoro_android_zcjb_model_realm_query_employee_EmployeeRealmObjectRealmProxyInterface {

    private static String className = "EmployeeObject";

    public String getEmployeeCode() {
        return realmGet$employeeCode();
    }

    public void setEmployeeCode(String employeeCode) {
        realmSet$employeeCode(employeeCode);
    }

    public String getEmployeeName() {
        return realmGet$employeeName();
    }

    public void setEmployeeName(String employeeName) {
        realmSet$employeeName(employeeName);
    }

    /**
     * namePinYin has only a setter here; EmployeeDao reads it in queries by the string field name,
     * for sorting and case-insensitive search.
     */
    public void setNamePinYin(String namePinYin) {
        realmSet$namePinYin(namePinYin);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public void setUpdateTime(Date updateTime) {
        realmSet$updateTime(updateTime);
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    /**
     * signRate and signRatio are separate fields: rate goes through realmGet$signRate and
     * realmSet$signRate, ratio through realmGet$signRatio and realmSet$signRatio.
     */
    public float getSignRate() {
        return realmGet$signRate();
    }

    public void setSignRate(float signRate) {
        realmSet$signRate(signRate);
    }

    public float getSignRatio() {
        return realmGet$signRatio();
    }

    public void setSignRatio(float signRatio) {
        realmSet$signRatio(signRatio);
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    /**
     * EmployeeDao.hasLocalData reads this value from the first row and counts the table as fresh
     * only when the date falls on today in the default time zone.
     */
    public Date getLastSyncTime() {
        return realmGet$lastSyncTime();
    }

    public void setLastSyncTime(Date lastSyncTime) {
        realmSet$lastSyncTime(lastSyncTime);
    }

    public int getSiteId() {
        return realmGet$siteId();
    }

    public void setSiteId(int siteId) {
        realmSet$siteId(siteId);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public EmployeeRealmObject() {
        // Realm creates managed objects as generated proxy subclasses, and their object context is
        // injected here during construction; a plain new EmployeeRealmObject() stays unmanaged and
        // only holds field values.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    //员工工号
    private String employeeCode;
    //员工名称
    private String employeeName;
    //首字母
    private String namePinYin;
    //部门
    private String department;
    //职位
    private String position;
    //备注
    private String remark;
    //更新时间
    private Date updateTime;
    //妥投率
    private float signRate;
    //签收率
    private float signRatio;
    //头像
    private String photoUrl;
    //统计时间
    private Date lastSyncTime;
    //网点ID
    private int siteId;
    //ID
    @PrimaryKey
    private long id;
    //电话号
    private String phoneNumber;

    /**
     * On a managed proxy these accessors go through the Realm, which is why writes need an open
     * transaction. Renaming or retyping a field breaks EmployeeDao's string queries and changes
     * the schema, which RealmFactory answers by deleting and rebuilding the file.
     */
    @Override
    public void realmSet$siteId(int value) {
        siteId = value;
    }

    @Override
    public void realmSet$id(long value) {
        // id is the primary key: saveAll's insertOrUpdate replaces the row with this id, and
        // findById looks rows up by it.
        id = value;
    }

    @Override
    public void realmSet$signRate(float value) {
        // EmployeeDao.fetchRemote carries signRate over from the stored row during remote syncs,
        // and EmployeeDao.updateSignRate writes it inside a transaction.
        signRate = value;
    }

    @Override
    public void realmSet$updateTime(Date value) {
        updateTime = value;
    }

    @Override
    public void realmSet$signRatio(float value) {
        // Carried over like signRate, and written through EmployeeDao.updateSignRatio.
        signRatio = value;
    }

    @Override
    public void realmSet$lastSyncTime(Date value) {
        lastSyncTime = value;
    }

    public void realmSet$employeeCode(String value) {
        // fetchRemote and findByEmployeeCode match rows on this value, not on id.
        employeeCode = value;
    }

    @Override
    public String realmGet$employeeCode() {
        return employeeCode;
    }

    @Override
    public void realmSet$employeeName(String value) {
        employeeName = value;
    }

    @Override
    public String realmGet$employeeName() {
        return employeeName;
    }

    @Override
    public void realmSet$namePinYin(String value) {
        namePinYin = value;
    }

    @Override
    public String realmGet$namePinYin() {
        return namePinYin;
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        phoneNumber = value;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$department(String value) {
        department = value;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$position(String value) {
        position = value;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$remark(String value) {
        remark = value;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$photoUrl(String value) {
        // Carried over on remote syncs like signRate, and written through
        // EmployeeDao.updatePhotoUrl.
        photoUrl = value;
    }

    @Override
    public Date realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public float realmGet$signRate() {
        return signRate;
    }

    @Override
    public float realmGet$signRatio() {
        return signRatio;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public Date realmGet$lastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public int realmGet$siteId() {
        // EmployeeDao.loadLocal copies this into the siteId of each CourierInfoUIBean.
        return siteId;
    }

    @Override
    public long realmGet$id() {
        return id;
    }
}
