/*
 * Login request body carrying site, user name, password and a device token.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import com.ixvoro.android.zcjb.config.bean.LoginBean;

/**
 * 功能：登录请求类
 */
public class LoginReqBean extends BaseReqBean {

    public String sitecode;         //网点编码
    public String username;         //用户名
    public String password;         //密码
    public String devicetoken;      //设备ID

    /**
     * Copies site, user name and password into a new LoginBean. devicetoken is not carried over.
     */
    public LoginBean toLoginInfo() {
        LoginBean loginBean = new LoginBean();
        loginBean.siteCode = this.sitecode;
        loginBean.userName = this.username;
        loginBean.password = this.password;
        return loginBean;
    }
}
