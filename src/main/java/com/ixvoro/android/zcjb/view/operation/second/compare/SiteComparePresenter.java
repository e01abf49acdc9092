/*
 * Loads the outbound comparison of the chosen sites and hands the view a map keyed by site code,
 * or the server message on failure.
 */
package com.ixvoro.android.zcjb.view.operation.second.compare;

import androidx.collection.ArrayMap;
import com.ixvoro.android.zcjb.activity.bean.SiteCompareUIBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.List;

public class SiteComparePresenter implements SiteCompareContract.Presenter {
    private SiteCompareContract.SiteCompareCallback view;
    private final RequestService service = new RequestService();

    public SiteComparePresenter(SiteCompareContract.SiteCompareCallback view) {
        this.view = view;
    }

    @Override
    public void loadData(ZcjbSiteBillReqBean req, int pageIndex, int dataType) {
        // The date type is written into the caller's request before sending, so the day and month
        // views share one request bean.
        req.searchdatetype = dataType;
        service.searchSiteCompare(req, new RequestService.ResultCallback<ViewOnlyResp<List<SiteCompareUIBean>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<SiteCompareUIBean>> resp) {
                // A null answer or a null list still yields an empty map, so onSitesLoaded never
                // gets null.
                ArrayMap<String, SiteCompareUIBean> sites = new ArrayMap<>();
                if (resp != null && resp.data != null) {
                    for (SiteCompareUIBean site : resp.data) {
                        // When a siteCode repeats, only the later entry is kept.
                        sites.put(site.siteCode, site);
                    }
                }
                view.onSitesLoaded(sites);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.onLoadFailed(msg);
            }
        });
    }

}
