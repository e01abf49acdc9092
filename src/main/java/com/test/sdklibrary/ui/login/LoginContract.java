/*
 * Callbacks a login screen implements: a result flagged true for password login and false
 * otherwise, or an error code and message.
 */
package com.test.sdklibrary.ui.login;

import com.test.sdklibrary.net.model.response.UcLoginResModel;
import com.test.sdklibrary.ui.presenter.BaseView;

public interface LoginContract {

    interface LoginView extends BaseView{
        void onLoginSuccess(UcLoginResModel resModel, boolean isByPwd);
        void onLoginFailed(String errorCode, String msg);

    }
}
