/*
 * Holds one employee record from the server and turns it into an EmployeeRealmObject for local
 * storage. toRealmObject copies the fields onto realm object slots, converts the Joda update time
 * to java.util.Date, and adds a pinyin form of the name and a sync timestamp.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.realm.query.employee.EmployeeRealmObject;
import com.ixvoro.android.zcjb.util.pinyin.PinyinUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import org.joda.time.DateTime;

public class EmployeeResBean {
    public long id;
    @JsonProperty("employeeCode")
    public String employeecode;

    @JsonProperty("barPassword")
    public String barpassword;
    @JsonProperty("name")
    public String employeename;
    @JsonProperty("siteName")
    public String ownersite;
    @JsonProperty("employeeType")
    public String employeetype;
    public String phone;
    public int siteId;

    @JsonProperty("updateTime")
    public DateTime modifytime;


    /**
     * This builds a new, unmanaged realm object on each call; persisting it is left to the caller.
     * If modifytime is null because "updateTime" was missing, the getMillis call throws a
     * NullPointerException before the object is returned.
     */
    public EmployeeRealmObject toRealmObject() {
        EmployeeRealmObject realmObject = new EmployeeRealmObject();
        realmObject.setEmployeeCode(employeecode);
        realmObject.setEmployeeName(employeename);
        realmObject.setPhoneNumber(phone);

        realmObject.setDepartment(ownersite);
        realmObject.setPosition(barpassword);
        realmObject.setRemark(employeetype);
        realmObject.setUpdateTime(new Date(modifytime.getMillis()));
        // The pinyin copy of the name comes from PinyinUtils and is stored beside the name, so the
        // stored name and its pinyin always come from the same employeename value.
        realmObject.setNamePinYin(PinyinUtils.toPinyin(employeename));
        // The last sync time is the moment of conversion, taken from the local clock, not from any
        // value in the reply.
        realmObject.setLastSyncTime(new Date(DateTime.now().getMillis()));
        realmObject.setSiteId(siteId);
        realmObject.setId(id);
        return realmObject;
    }
}
