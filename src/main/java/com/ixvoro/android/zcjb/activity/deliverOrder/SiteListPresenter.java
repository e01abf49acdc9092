/*
 * Fetches deliver order records for a fixed time window and cancels single orders, reporting to a
 * SiteListView. Every fetch outcome, including failure and a missing or empty list, ends in
 * showSiteList with a non-null list, so the view can always finish its refresh. A successful
 * cancel asks the view to refreshList instead of editing the list itself.
 */
package com.ixvoro.android.zcjb.activity.deliverOrder;

import com.ixvoro.android.zcjb.model.bean.request.DeliverOrderedSiteListReq;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderCancelResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderedSiteListResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DateUtils;

import java.util.ArrayList;

public class SiteListPresenter {
    private final SiteListContract.SiteListView view;
    private final RequestService service;
    public SiteListPresenter(SiteListContract.SiteListView view) {
        this.view = view;
        this.service = new RequestService();
    }
    public void load(){
        fetchSiteList();
    }

    private void fetchSiteList() {
        DeliverOrderedSiteListReq req = new DeliverOrderedSiteListReq();

        // The window runs from DateUtils.getDayStartMillisOffset(-4) to 1000 ms before
        // getDayStartMillisOffset(3), so the upper bound stops one second short of that later
        // value.
        req.setSendTimeFrom(DateUtils.getDayStartMillisOffset(-4));
        req.setSendTimeTo(DateUtils.getDayStartMillisOffset(3) - 1000L);

        service.searchDeliverOrderedSites(req, new RequestService.ResultCallback<DeliverOrderedSiteListResp>() {
            @Override
            public void onSuccess(DeliverOrderedSiteListResp result) {
                if (view == null) {
                    return;
                }
                // A null response, a null list and an empty list all become a fresh empty list.
                if (result == null || result.getVoList() == null) {
                    view.showSiteList(new ArrayList<>());
                    return;
                }
                if(result.getVoList().size()==0){
                    view.showSiteList(new ArrayList<>());
                    return;
                }


                view.showSiteList(result.getVoList());
            }

            @Override
            public void onFailure(String error, String serverTime) {
                AppUtils.showToast("获取列表失败："+serverTime);
                // Failure still delivers an empty list, so the view's refresh ends and the empty
                // view shows.
                view.showSiteList(new ArrayList<>());
            }
        });
    }
    public void release() {
        this.service.disposeAll();
    }

    public void cancelOrder(DeliverOrderedSiteListResp.VoListDTO order) {
        service.cancelSiteDisApply(order, new RequestService.ResultCallback<DeliverOrderCancelResp>() {
            @Override
            public void onSuccess(DeliverOrderCancelResp result) {
                if (view == null) {
                    return;
                }
                // Waiting is hidden before any result check, so the indicator the view showed ends
                // on every outcome.
                view.hideLoading();
                if (result == null) {
                    AppUtils.showToast("请求失败");
                    return;
                }
                // success is a flag on the response body; when it is false, errorMessageCN is
                // shown in the toast and the list is not refreshed.
                if (result.success) {
                    AppUtils.showToast("取消成功");
                    view.refreshList();
                } else {
                    AppUtils.showToast("取消失败:" + result.errorMessageCN);
                }
            }

            @Override
            public void onFailure(String error, String serverTime) {
                if (view != null) {
                    view.hideLoading();
                    AppUtils.showToast("取消失败:" + serverTime);
                }
            }
        });
    }
}
