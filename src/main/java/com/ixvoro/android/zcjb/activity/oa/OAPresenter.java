package com.ixvoro.android.zcjb.activity.oa;

import com.ixvoro.android.zcjb.activity.nonOaMessage.NonOaListPresenter;
import com.ixvoro.android.zcjb.model.bean.request.OAReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;
import com.ixvoro.android.zcjb.service.RequestService;

/**
 * Adds the OA news request to the non-OA list presenter, with its own view reference and request
 * service.
 */
public class OAPresenter extends NonOaListPresenter implements OAContract.OAPageView {

    private OAContract.OAListView view4;
    private final RequestService service4;

    public OAPresenter(OAContract.OAListView listView) {
        super(listView);
        this.view4 = listView;
        this.service4 = new RequestService();
    }

    @Override
    public void detach() {
        RequestService service4 = this.service4;
        if (service4 != null) {
            service4.disposeAll();
        }
    }

    public void fetchNews(OAReqModel req) {
        // A null success result is still passed on, and showNews checks for it. Failures pass only
        // the message, not the tag.
        service4.searchNewsList(req, new RequestService.ResultCallback<BizOANewsResModel>() {

            @Override
            public void onSuccess(BizOANewsResModel res) {
                view4.showNews(res);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view4.showError(msg);
            }
        });
    }
}
