/*
 * Holds the login response fields and copies the user-related ones into a UserBean.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.config.bean.UserBean;

public class LoginResBean {
    public String servermessage;
    public int serverflag;
    public String username;
    public String usercode;
    public String token;
    public String sitecode;
    public String sitename;
    public String userid;
    public String devicetoken;
    public String appermission;
    public String provincename;
    public String cityname;
    public String countyname;

    /**
     * Copies the name, codes, id, token, site and region fields into a new UserBean.
     * servermessage, serverflag, devicetoken and appermission are not carried over.
     */
    public UserBean toUserBean() {
        UserBean model=new UserBean();
        model.siteName = sitename;
        model.token = token;
        model.siteCode = sitecode;
        model.userName = username;
        model.userId = userid;
        model.userCode = usercode;
        model.provinceName = provincename;
        model.cityName = cityname;
        model.countyName = countyname;
        return model;
    }
}
