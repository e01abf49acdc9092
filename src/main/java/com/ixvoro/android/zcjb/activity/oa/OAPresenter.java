/*
 * Fetches OA news for an OAListView and also keeps NonOaListPresenter's behaviour by passing the
 * same view to super. fetchNews sends the request through a RequestService created in the
 * constructor. Success goes to showNews and the failure message goes to showError. detach disposes
 * every request made through that service.
 */
package com.ixvoro.android.zcjb.activity.oa;

import com.ixvoro.android.zcjb.activity.nonOaMessage.NonOaListPresenter;
import com.ixvoro.android.zcjb.model.bean.request.OAReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;
import com.ixvoro.android.zcjb.service.RequestService;

public class OAPresenter extends NonOaListPresenter implements OAContract.OAPageView {

    private OAContract.OAListView newsView;
    private final RequestService newsService;

    public OAPresenter(OAContract.OAListView listView) {
        super(listView);
        // The typed reference is kept because showNews and showError exist only on OAListView, not
        // on the ListView type the superclass receives.
        this.newsView = listView;
        this.newsService = new RequestService();
    }

    @Override
    public void detach() {
        RequestService newsService = this.newsService;
        if (newsService != null) {
            newsService.disposeAll();
        }
    }

    public void fetchNews(OAReqModel req) {
        newsService.searchNewsList(req, new RequestService.ResultCallback<BizOANewsResModel>() {

            @Override
            public void onSuccess(BizOANewsResModel res) {
                newsView.showNews(res);
            }

            @Override
            public void onFailure(String tag, String msg) {
                // Only the message reaches the view; the failure tag is dropped.
                newsView.showError(msg);
            }
        });
    }
}
