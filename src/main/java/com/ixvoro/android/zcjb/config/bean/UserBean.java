package com.ixvoro.android.zcjb.config.bean;

/**
 * The signed-in user and his site, kept by AppPrefs as JSON. LoginPresenter fills it from the
 * login reply (LoginData and its SiteVO).
 */
public class UserBean {
    // 网点id
    public long id;
    public String siteCode;
    public String siteName;
    // 29 一级网点, 32 二级网点
    public int siteType;
    // 登录guid
    public String userId;
    public String userName;
    public String userCode;
    // deviceToken
    public String token;
    // appToken
    public String newToken;
    public long q9UserId;
    public String provinceName;
    public String cityName;
    public String countyName;
    public String superiorSiteName;
    public String principal;
    public String phone;
    public boolean directSale;
    public double curBalance;

    /**
     * Only a first-tier site (siteType 29) has second-tier sites under it.
     */
    public boolean hasSecondSite() {
        return siteType == 29;
    }

    @Override
    public String toString() {
        return "UserBean{" +
                "id=" + id +
                ", siteCode='" + siteCode + '\'' +
                ", siteName='" + siteName + '\'' +
                ", siteType=" + siteType +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userCode='" + userCode + '\'' +
                ", q9UserId=" + q9UserId +
                ", superiorSiteName='" + superiorSiteName + '\'' +
                ", directSale=" + directSale +
                '}';
    }
}
