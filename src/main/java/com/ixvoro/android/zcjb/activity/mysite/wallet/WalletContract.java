/*
 * Pairs the wallet screen with its presenter: the presenter loads a sales man's record or unbinds
 * it, and reports back through the view's display, error and success callbacks.
 */
package com.ixvoro.android.zcjb.activity.mysite.wallet;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.request.UniteReqModel;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;

public interface WalletContract {

    interface WalletPresenter extends Refreshable {

        void querySalesMan(String userid);

        void untie(UniteReqModel reqModel);
    }

    interface WalletView {

        void showSalesMan(SalesManResModel bean);

        void showError(String msg);

        void showUntieError(String msg);

        void onUntieSuccess();
    }
}
