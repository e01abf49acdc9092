/*
 * Logs in with two chained requests. loginByTicket returns tokens and a user id, which are saved
 * as a new current user; only after that does getLoginInfo fill in the profile, employee status
 * and site fields, and save the user again together with the login date. The two callbacks share
 * one user object, so fetchLoginInfo needs a successful login first. Every failure, including an
 * empty response, ends in view.onLoginFailed, success ends in view.onLoginSuccess, and refresh
 * disposes pending requests.
 */
package com.ixvoro.android.zcjb.activity.login;

import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.response.LoginInfoResBean;
import com.ixvoro.android.zcjb.model.bean.response.NewLoginResModel;
import com.ixvoro.android.zcjb.model.bean.response.SiteVO;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.TimestampFormatter;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View view;
    /**
     * Created in login's success callback and completed in fetchLoginInfo; it is null until login
     * succeeds.
     */
    private UserBean mUserBean;
    private RequestService mLoginService;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        mLoginService = new RequestService();
    }

    @Override
    public void login() {
        //重新获取token

        mLoginService.loginByTicket(new RequestService.ResultCallback<NewLoginResModel>() {
            @Override
            public void onSuccess(NewLoginResModel response) {
                // A null body or null data counts as a failure and is reported with an empty
                // message.
                if (response == null || response.data == null) {
                    view.onLoginFailed("");
                    return;
                }
                mUserBean = new UserBean();
                mUserBean.newToken = response.data.appToken;
                mUserBean.token = response.data.deviceToken;
                mUserBean.userId = response.data.guid;
                // The user is saved before the second request, so the stored user already holds
                // the tokens while profile data is still loading.
                AppPrefs.getInstance().setCurrentUser(mUserBean);
                fetchLoginInfo();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The message depends on current connectivity, not on the error code: when offline
                // the view gets the network hint, and any other failure gets an empty message.
                if (!NetStateHelper.isConnected()) {
                    view.onLoginFailed("请检查您的网络");
                } else {
                    view.onLoginFailed("");
                }
            }
        });
    }

    /**
     *  获取用户信息
     */
    public void fetchLoginInfo() {
        // This must follow a successful login call, because the callback writes into the mUserBean
        // created there.
        mLoginService.getLoginInfo(new RequestService.ResultCallback<LoginInfoResBean>() {
            @Override
            public void onSuccess(LoginInfoResBean response) {
                if (response == null || response.data == null) {
                    view.onLoginFailed("");
                    return;
                }
                // Employee state is rewritten on every success. No employee record, or one whose
                // id is 0 or less, stores false and -1; for example, id 57 stores true and 57.
                if (response.data.employee == null) {
                    mUserBean.userCode = null;
                    AppPrefs.getInstance().setEmployee(false);
                    AppPrefs.getInstance().setEmployeeId(-1L);
                } else {
                    mUserBean.userCode = response.data.employee.employeeCode;

                    if (response.data.employee.id > 0) {
                        AppPrefs.getInstance().setEmployee(true);
                        AppPrefs.getInstance().setEmployeeId(response.data.employee.id);
                    } else {
                        AppPrefs.getInstance().setEmployee(false);
                        AppPrefs.getInstance().setEmployeeId(-1L);
                    }
                }
                mUserBean.userName = response.data.username;
                mUserBean.q9UserId = response.data.q9UserId;
                // Without site data, the site fields keep the values of the freshly created user
                // object.
                if (response.data.siteVO != null) {
                    SiteVO siteVO = response.data.siteVO;
                    mUserBean.siteCode = siteVO.siteCode;
                    mUserBean.siteName = siteVO.siteName;
                    mUserBean.provinceName = siteVO.provinceName;
                    mUserBean.cityName = siteVO.cityName;
                    mUserBean.countyName = siteVO.countyName;
                    mUserBean.siteType = siteVO.siteType;
                    mUserBean.directSale = siteVO.directSale;
                    mUserBean.superiorSiteName = siteVO.superiorSiteName;
                    mUserBean.principal = siteVO.principal;
                    mUserBean.phone = siteVO.phone;
                    mUserBean.id = siteVO.id;
                }
                AppPrefs.getInstance().setCurrentUser(mUserBean);
                // The current millisecond time is passed as a string and stored formatted as
                // year-month-day.
                AppPrefs.getInstance().setLoginDate(TimestampFormatter.formatTimestamp(System.currentTimeMillis() + "", "yyyy-MM-dd"));
                // The view is told only after the user and the date are saved, so the next screen
                // can read them.
                view.onLoginSuccess("");
                DevLog.info("LoginPresenter", mUserBean.toString());
                DevLog.info("login_site", mUserBean.siteName + "_" + mUserBean.siteCode);

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (!NetStateHelper.isConnected()) {
                    view.onLoginFailed("请检查您的网络");
                } else {
                    view.onLoginFailed("");
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Disposes whatever requests the service still tracks; LoginActivity calls this from
        // onDestroy.
        if (mLoginService != null) {
            mLoginService.disposeAll();
        }
    }
}
