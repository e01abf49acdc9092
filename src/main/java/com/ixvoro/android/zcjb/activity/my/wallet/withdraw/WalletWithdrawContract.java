/*
 * Pairs the withdraw screen with its presenter: the presenter fetches account data and submits
 * withdrawals, then reports back through the View callbacks.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.withdraw;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.request.WalletWithdrawReqModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletWithdrawResModel;

public interface WalletWithdrawContract {

    interface View{
        void onWithdrawResult(WalletWithdrawResModel resModel);
        void showAccountInfo(WalletAccountResModel resModel);// 账户信息
        void showError(String text);
    }

    /**
     * Refreshable adds refresh, which WalletWithdrawPresenter implements as a method that does
     * nothing.
     */
    interface Presenter extends Refreshable {
        void withdraw(WalletWithdrawReqModel reqModel);// 提现
        void loadAccount();// 账户信息
    }
}
