/*
 * Sends the chosen site through the api repository and relays the result to its SiteListView. A
 * returned string goes to onTicketReceived unchanged, so the view handles an empty or null ticket.
 * Failures go to onSiteError.
 */
package com.test.sdklibrary.ui.siteList;

import com.test.sdklibrary.net.AccountRepository;
import com.test.sdklibrary.net.model.request.ChooseSiteReqModel;
import com.test.sdklibrary.ui.presenter.BasePresenter;

public class SiteListPresenter extends BasePresenter<SiteListContract.SiteListView> {
    public SiteListPresenter(SiteListContract.SiteListView view) {
        super(view);
    }

    public void chooseSite(ChooseSiteReqModel chooseSiteReqModel) {
        api.chooseSite(chooseSiteReqModel, new AccountRepository.Callback<String>() {
            @Override
            public void onSuccess(String s) {
                getView().onTicketReceived(s);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                getView().onSiteError(errorCode, msg);
            }
        });
    }
}
