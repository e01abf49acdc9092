/*
 * Pairs the wallet registration screen with its presenter: the view is told when a code is sent or
 * registration succeeds with the account, or it gets an error text.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.register;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;

public interface WalletRegisterContract {

    interface WalletRegisterView {

        void showCodeSent();

        void showRegisterSuccess(WalletAccountResModel account);

        void showError(String error);

    }

    interface WalletRegisterPresenter extends Refreshable {

    }

}
