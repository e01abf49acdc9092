/*
 * Drives login for a LoginView through the inherited api repository. Password login takes two
 * calls: login fetches a public key and encrypts the account id and password with it, then
 * requestLogin sends the model. WeChat login is a single call. Failures reach onLoginFailed, and
 * success reaches onLoginSuccess with true for the password path and false for WeChat.
 */
package com.test.sdklibrary.ui.login;

import com.ixvoro.android.crypto.EncryptUtils;
import com.test.sdklibrary.net.AccountRepository;
import com.test.sdklibrary.net.model.request.UcLoginReqModel;
import com.test.sdklibrary.net.model.request.UcWechatLoginReqModel;
import com.test.sdklibrary.net.model.response.UcLoginResModel;
import com.test.sdklibrary.ui.presenter.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    public LoginPresenter(LoginContract.LoginView view) {
        super(view);
    }

    /**
     * The passed model is changed in place, so passing the same model twice would encrypt its
     * fields twice.
     */
    public void login(UcLoginReqModel model) {
        api.fetchPublicKey(new AccountRepository.Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // A null key ends the flow here: no request is sent and the view gets no callback.
                if (s != null) {
                    //对用户名，密码进行加密操作
                    model.bestId = EncryptUtils.encrypt(model.bestId,s).replace("\r","").replace("\n","");
                    model.userPassword = EncryptUtils.encrypt(model.userPassword,s).replace("\r","").replace("\n","");
                    requestLogin(model);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                getView().onLoginFailed(errorCode, msg);
            }
        });
    }

    public void requestLogin(UcLoginReqModel model) {
        api.loginByBestAccount(model, new AccountRepository.Callback<UcLoginResModel>() {
            @Override
            public void onSuccess(UcLoginResModel ucLoginResModel) {
                getView().onLoginSuccess(ucLoginResModel,true);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                getView().onLoginFailed(errorCode, msg);
            }
        });
    }

    public void loginByWechat(UcWechatLoginReqModel model) {
        api.loginByWechat(model, new AccountRepository.Callback<UcLoginResModel>() {
            @Override
            public void onSuccess(UcLoginResModel ucLoginResModel) {
                getView().onLoginSuccess(ucLoginResModel,false);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                getView().onLoginFailed(errorCode, msg);
            }
        });
    }
}
