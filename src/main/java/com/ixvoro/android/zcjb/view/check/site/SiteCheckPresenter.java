/*
 * Asks for the site check list described by the request bean through a presenter-owned
 * RequestService and hands the list to the view as it comes.
 */
package com.ixvoro.android.zcjb.view.check.site;

import com.ixvoro.android.zcjb.model.bean.request.SiteCheckReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.view.bean.SiteCheckUIBean;

import java.util.List;

public class SiteCheckPresenter implements SiteCheckContract.SitePresenter {
    private SiteCheckContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public SiteCheckPresenter(SiteCheckContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void loadData(SiteCheckReqBean bean, int refreshType) {
        service.searchSiteCheck(bean, new RequestService.ResultCallback<ViewOnlyResp<List<SiteCheckUIBean>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<SiteCheckUIBean>> resp) {
                // A null response and missing data both become a null list, so onDataLoaded must
                // handle null as well as an empty list.
                view.onDataLoaded(resp == null ? null : resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The error code is dropped; the view sees only the message.
                view.onLoadFailed(msg);
            }
        });
    }

}
