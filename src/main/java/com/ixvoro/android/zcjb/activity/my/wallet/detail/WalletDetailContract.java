/*
 * Pairs the wallet detail screen with its presenter: the view receives either a loaded balance
 * model or an error text, and the presenter loads the balance.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.detail;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.WalletBalanceDetailResModel;

public interface WalletDetailContract {

    interface WalletDetailView {

        void showBalance(WalletBalanceDetailResModel balanceDetail);

        void showError(String error);

    }

    interface WalletDetailPresenter extends Refreshable {

        void loadBalance();

    }

}
