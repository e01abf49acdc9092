/*
 * Runs the balance screen's recharge check by asking a RequestService to verify the wallet, and
 * forwards the result to the view. On success the view opens the charge screen; on failure it
 * shows the message. refresh cancels the held subscribers and calls disposeAll on the service.
 */
package com.ixvoro.android.zcjb.activity.my.site.balance;

import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortResModel;
import com.ixvoro.android.zcjb.model.bean.response.SiteBalanceInfoResBean;
import com.ixvoro.android.zcjb.service.RequestService;

import rx.Subscriber;

public class SiteBalancePresenterImpl implements SiteBalanceContract.SiteBalancePresenter {
    private SiteBalanceContract.SiteBalanceView view;
    private Subscriber<String> stringSubscription;
    private Subscriber<SiteBalanceInfoResBean> balanceSubscription;
    private RequestService arrivalPortService;

    public SiteBalancePresenterImpl(SiteBalanceContract.SiteBalanceView view) {
        this.view = view;
        arrivalPortService = new RequestService();
    }


    /**
     * 网点充值--跳转页面
     */
    @Override
    public void recharge() {
        // The response object is not inspected; any success leads straight to navigateToCharge.
        arrivalPortService.verifyRequestWallet(new RequestService.ResultCallback<ArrivalPortResModel>() {
            @Override
            public void onSuccess(ArrivalPortResModel s) {
                view.navigateToCharge();
            }

            @Override
            public void onFailure(String code, String message) {
                // Only the message reaches the view; the failure code is not passed on.
                view.showError(message);
            }
        });
    }

    @Override
    public void refresh() {
        // Each cancel is guarded by a null check, so refresh can be called before any request
        // exists.
        if (balanceSubscription != null) {
            balanceSubscription.unsubscribe();
        }
        if (stringSubscription != null) {
            stringSubscription.unsubscribe();
        }
        if (arrivalPortService != null) {
            arrivalPortService.disposeAll();
        }
    }
}
