package com.ixvoro.android.zcjb.model.realm.query.employee;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ixvoro_android_zcjb_model_realm_query_employee_EmployeeRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * The public getters and setters go through the short-named methods below instead of touching the
 * fields directly.
 */
public class EmployeeRealmObject extends RealmObject implements com_ixvoro_android_zcjb_model_realm_query_employee_EmployeeRealmObjectRealmProxyInterface {

    private static String className = "EmployeeObject";

    /**
     * Getters and setters are paired by field, not by letter. For example, setEmployeeCode uses i
     * and getEmployeeCode uses j, but j(String) sets employeeName.
     */
    public String getEmployeeCode() {
        return j();
    }

    public void setEmployeeCode(String employeeCode) {
        i(employeeCode);
    }

    public String getEmployeeName() {
        return k();
    }

    public void setEmployeeName(String employeeName) {
        j(employeeName);
    }

    public void setNamePinYin(String namePinYin) {
        k(namePinYin);
    }

    public String getPhoneNumber() {
        return m();
    }

    public void setPosition(String position) {
        n(position);
    }

    public void setDepartment(String department) {
        m(department);
    }

    public void setRemark(String remark) {
        o(remark);
    }

    public void setUpdateTime(Date updateTime) {
        c(updateTime);
    }

    public void setPhoneNumber(String phoneNumber) {
        l(phoneNumber);
    }

    /**
     * signRate and signRatio are separate fields: rate goes through c(float) and r(), ratio
     * through d(float) and s().
     */
    public float getSignRate() {
        return r();
    }

    public void setSignRate(float signRate) {
        c(signRate);
    }

    public float getSignRatio() {
        return s();
    }

    public void setSignRatio(float signRatio) {
        d(signRatio);
    }

    public String getPhotoUrl() {
        return t();
    }

    public void setPhotoUrl(String photoUrl) {
        p(photoUrl);
    }

    public Date getLastSyncTime() {
        return u();
    }

    /**
     * EmployeeDao.hasLocalData reads this value, so stored rows need it set.
     */
    public void setLastSyncTime(Date lastSyncTime) {
        d(lastSyncTime);
    }

    public int getSiteId() {
        return v();
    }

    public void setSiteId(int siteId) {
        b(siteId);
    }

    public long getId() {
        return w();
    }

    public void setId(long id) {
        b(id);
    }

    public EmployeeRealmObject() {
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
     * Overloads share names across parameter types, so the argument type picks the field. For
     * example, b(5) sets siteId but b(5L) sets id.
     */
    @Override
    public void b(int realmGet$siteId) {
        siteId = realmGet$siteId;
    }

    @Override
    public void b(long realmGet$id) {
        id = realmGet$id;
    }

    /**
     * c(float) sets signRate and c(Date) sets updateTime. Likewise, d(float) sets signRatio and
     * d(Date) sets lastSyncTime.
     */
    @Override
    public void c(float realmGet$signRate) {
        signRate = realmGet$signRate;
    }

    @Override
    public void c(Date realmGet$updateTime) {
        updateTime = realmGet$updateTime;
    }

    @Override
    public void d(float realmGet$signRatio) {
        signRatio = realmGet$signRatio;
    }

    @Override
    public void d(Date realmGet$lastSyncTime) {
        lastSyncTime = realmGet$lastSyncTime;
    }

    public void i(String realmGet$employeeCode) {
        employeeCode = realmGet$employeeCode;
    }

    @Override
    public String j() {
        return employeeCode;
    }

    @Override
    public void j(String realmGet$employeeName) {
        employeeName = realmGet$employeeName;
    }

    @Override
    public String k() {
        return employeeName;
    }

    @Override
    public void k(String realmGet$namePinYin) {
        namePinYin = realmGet$namePinYin;
    }

    @Override
    public String l() {
        return namePinYin;
    }

    @Override
    public void l(String realmGet$phoneNumber) {
        phoneNumber = realmGet$phoneNumber;
    }

    @Override
    public String m() {
        return phoneNumber;
    }

    @Override
    public void m(String realmGet$department) {
        department = realmGet$department;
    }

    @Override
    public String n() {
        return department;
    }

    @Override
    public void n(String realmGet$position) {
        position = realmGet$position;
    }

    @Override
    public String o() {
        return position;
    }

    @Override
    public void o(String realmGet$remark) {
        remark = realmGet$remark;
    }

    @Override
    public String p() {
        return remark;
    }

    @Override
    public void p(String realmGet$photoUrl) {
        photoUrl = realmGet$photoUrl;
    }

    @Override
    public Date q() {
        return updateTime;
    }

    @Override
    public float r() {
        return signRate;
    }

    @Override
    public float s() {
        return signRatio;
    }

    @Override
    public String t() {
        return photoUrl;
    }

    @Override
    public Date u() {
        return lastSyncTime;
    }

    @Override
    public int v() {
        return siteId;
    }

    @Override
    public long w() {
        return id;
    }
}
