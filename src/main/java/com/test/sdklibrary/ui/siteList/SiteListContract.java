/*
 * Callbacks for the site list screen: a ticket on success, or an error code and message.
 */
package com.test.sdklibrary.ui.siteList;

import com.test.sdklibrary.ui.presenter.BaseView;

public interface SiteListContract {
    interface SiteListView extends BaseView {
        void onTicketReceived(String ticket);

        void onSiteError(String errorCode, String msg);
    }
}
