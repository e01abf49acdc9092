/*
 * Login result. isMultiAuth decides whether the token goes straight to the ticket listener or goes
 * to the site list together with authList.
 */
package com.test.sdklibrary.net.model.response;

import java.util.List;

/**
 * 登录响应信息
 */
public class UcLoginResModel {

    public boolean isMultiAuth;

    public List<SiteItem> authList;

    public String token;

    public String bestUserName;

    public String bestUserPortraitUrl;

    public String grantCode;
}
