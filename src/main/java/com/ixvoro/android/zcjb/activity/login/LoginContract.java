/*
 * Pairs the login presenter, which can also cancel its work through refresh, with the two view
 * callbacks it reports results to.
 */
package com.ixvoro.android.zcjb.activity.login;

import com.ixvoro.android.zcjb.activity.base.Refreshable;

public interface LoginContract {
    interface Presenter extends Refreshable {
        void login();
    }

    interface View {
        void onLoginSuccess(String message);

        void onLoginFailed(String message);
    }
}
