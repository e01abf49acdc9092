/*
 * Holds the login payload: a username, the Employee, site details and a q9UserId.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class LoginData {
    public String username;
    public Employee employee;
    public SiteVO siteVO;
    public long q9UserId;
}
