package com.ixvoro.android.zcjb.activity.my.site.balance;

import com.ixvoro.android.zcjb.activity.base.Refreshable;

/**
 * Pairs the balance screen's two view callbacks, error and go-to-charge, with a presenter that
 * starts a recharge check and can be refreshed.
 */
public interface SiteBalanceContract {
    interface SiteBalanceView {
        void showError(String message);

        void navigateToCharge();
    }

    interface SiteBalancePresenter extends Refreshable {
        void recharge();
    }
}
