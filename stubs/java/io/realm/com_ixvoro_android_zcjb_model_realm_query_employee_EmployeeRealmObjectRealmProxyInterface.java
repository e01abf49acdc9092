package io.realm;

import java.util.Date;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * EmployeeRealmObject, with Realm's accessor names (realmGet$<field>, realmSet$<field>); that class
 * implements them over its own fields.
 */
public interface com_ixvoro_android_zcjb_model_realm_query_employee_EmployeeRealmObjectRealmProxyInterface {
    void realmSet$siteId(int value);
    void realmSet$id(long value);
    void realmSet$signRate(float value);
    void realmSet$updateTime(Date value);
    void realmSet$signRatio(float value);
    void realmSet$lastSyncTime(Date value);
    String realmGet$employeeCode();
    void realmSet$employeeName(String value);
    String realmGet$employeeName();
    void realmSet$namePinYin(String value);
    String realmGet$namePinYin();
    void realmSet$phoneNumber(String value);
    String realmGet$phoneNumber();
    void realmSet$department(String value);
    String realmGet$department();
    void realmSet$position(String value);
    String realmGet$position();
    void realmSet$remark(String value);
    String realmGet$remark();
    void realmSet$photoUrl(String value);
    Date realmGet$updateTime();
    float realmGet$signRate();
    float realmGet$signRatio();
    String realmGet$photoUrl();
    Date realmGet$lastSyncTime();
    int realmGet$siteId();
    long realmGet$id();
}
