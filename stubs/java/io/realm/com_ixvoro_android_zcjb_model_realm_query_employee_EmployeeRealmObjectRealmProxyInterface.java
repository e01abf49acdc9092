package io.realm;

import java.util.Date;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * EmployeeRealmObject, with the short accessor names that class declares (it implements them over
 * its own fields).
 */
public interface com_ixvoro_android_zcjb_model_realm_query_employee_EmployeeRealmObjectRealmProxyInterface {
    void b(int siteId);
    void b(long id);
    void c(float signRate);
    void c(Date updateTime);
    void d(float signRatio);
    void d(Date lastSyncTime);
    String j();
    void j(String employeeName);
    String k();
    void k(String namePinYin);
    String l();
    void l(String phoneNumber);
    String m();
    void m(String department);
    String n();
    void n(String position);
    String o();
    void o(String remark);
    String p();
    void p(String photoUrl);
    Date q();
    float r();
    float s();
    String t();
    Date u();
    int v();
    long w();
}
