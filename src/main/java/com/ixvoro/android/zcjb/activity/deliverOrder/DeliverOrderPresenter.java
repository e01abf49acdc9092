/*
 * Loads the data a deliver order form needs through one RequestService and reports each result to
 * a DeliverOrderView. load runs a fixed chain: the last application lookup, then the site search,
 * then trucks, then drivers, each step starting only after the previous one answers. A failed last
 * application lookup still lets the chain continue, but a failed site or truck request stops it,
 * hides loading and passes null. Two flags shared by loadDrivers and searchCenter decide which of
 * those finishing calls hides the loading indicator. createOrder runs apart from the chain and
 * hides loading only when the order fails.
 */
package com.ixvoro.android.zcjb.activity.deliverOrder;

import com.ixvoro.android.zcjb.model.bean.request.DeliverOrderCreateReq;
import com.ixvoro.android.zcjb.model.bean.request.DeliverOrderSearchListReq;
import com.ixvoro.android.zcjb.model.bean.request.SearchCenterResourceReq;
import com.ixvoro.android.zcjb.model.bean.request.SearchCenterResourceResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderCancelResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderDriverResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderSearchListResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderTruckResp;
import com.ixvoro.android.zcjb.model.bean.response.PostDeliverOrderResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

public class DeliverOrderPresenter {
    private final DeliverOrderContract.DeliverOrderView view;
    private final RequestService service;
    // Loading is hidden only once both the driver chain and the center lookup have finished
    private boolean centerLoadingPending = true;
    /**
     * Both flags start true, so by default whichever of drivers or center finishes hides loading
     * at once; load sets both false when a previous application exists.
     */
    private boolean driverLoadingPending = true;

    public DeliverOrderPresenter(DeliverOrderContract.DeliverOrderView view) {
        this.view = view;
        this.service = new RequestService();
    }

    public void load() {
        // Loading is shown once here and hidden by a later step of the chain, not by this
        // callback.
        view.showLoading();
        service.getLastDisApply(new RequestService.ResultCallback<DeliverOrderCancelResp>() {
            @Override
            public void onSuccess(DeliverOrderCancelResp result) {
                // With a previous application both flags go false. For example, if drivers finish
                // first, they set driverLoadingPending true, see center still false and keep
                // loading shown. searchCenter then sets center true, sees driver true and hides
                // loading.
                if (result != null && result.getVo() != null) {
                    driverLoadingPending = false;
                    centerLoadingPending = false;
                    view.showCancelResult(result);
                    loadSearchList();
                } else {
                    loadSearchList();
                }

            }

            @Override
            public void onFailure(String error, String serverTime) {
                // A failed lookup is not fatal; the site search still runs.
                AppUtils.showToast("请求失败:" + serverTime);
                loadSearchList();

            }
        });

    }

    private void loadSearchList() {
        DeliverOrderSearchListReq req = new DeliverOrderSearchListReq();
        req.setSiteTypeCode("01");
        service.searchSiteList(req, new RequestService.ResultCallback<DeliverOrderSearchListResp>() {
            @Override
            public void onSuccess(DeliverOrderSearchListResp result) {
                if (view == null) {
                    return;
                }
                view.showSearchList(result);
                // Trucks are requested only after the site list has been delivered, which keeps
                // the chain in order.
                loadTrucks();
            }

            @Override
            public void onFailure(String error, String serverTime) {
                AppUtils.showToast("请求失败:" + serverTime);
                if (view == null) {
                    return;
                }
                // Failure ends the chain here: trucks and drivers are never requested, so loading
                // has to be hidden now.
                view.hideLoading();
                view.showSearchList(null);
            }
        });


    }

    private void loadTrucks() {
        service.getDeliverOrderTrucks(new RequestService.ResultCallback<DeliverOrderTruckResp>() {
            @Override
            public void onSuccess(DeliverOrderTruckResp result) {
                if (view == null) {
                    return;
                }
                view.showTruckResult(result);
                loadDrivers();
            }

            @Override
            public void onFailure(String error, String serverTime) {
                AppUtils.showToast("请求失败:" + serverTime);
                if (view == null) {
                    return;
                }
                // Same as the site step: drivers are skipped and loading is hidden here.
                view.hideLoading();
                view.showTruckResult(null);
            }
        });
    }

    private void loadDrivers() {
        service.getDeliverOrderDrivers(new RequestService.ResultCallback<DeliverOrderDriverResp>() {
            @Override
            public void onSuccess(DeliverOrderDriverResp result) {
                if (view == null) {
                    return;
                }
                // Marks the driver step done; loading hides now only if the center step is also
                // marked done.
                driverLoadingPending = true;
                if (centerLoadingPending) {
                    view.hideLoading();
                }
                view.showDriverResult(result);
            }

            @Override
            public void onFailure(String error, String serverTime) {
                AppUtils.showToast("请求失败:" + serverTime);
                if (view == null) {
                    return;
                }
                driverLoadingPending = true;
                if (centerLoadingPending) {
                    view.hideLoading();
                }

                view.showDriverResult(null);
            }
        });
    }


    public void release() {
        this.service.disposeAll();
    }

    /**
     * Sets only the driver flag, so the next searchCenter completion hides loading without waiting
     * for drivers.
     */
    public void enableLoading() {
        driverLoadingPending = true;
    }

    public void searchCenter(String centerCode) {
        SearchCenterResourceReq req = new SearchCenterResourceReq();
        req.setCenterCode(centerCode);
        service.searchCenterResource(req, new RequestService.ResultCallback<SearchCenterResourceResp>() {
            @Override
            public void onSuccess(SearchCenterResourceResp result) {
                if (view == null) {
                    return;
                }
                // Mirror of loadDrivers: marks the center step done and hides loading only if the
                // driver step is marked done too.
                centerLoadingPending = true;
                if (driverLoadingPending) {
                    view.hideLoading();
                }
                view.showCenterResource(result);
            }

            @Override
            public void onFailure(String error, String serverTime) {
                AppUtils.showToast("请求失败:" + serverTime);
                if (view == null) {
                    return;
                }
                centerLoadingPending = true;
                if (driverLoadingPending) {
                    view.hideLoading();
                }
                view.showCenterResource(null);
            }
        });
    }

    public void createOrder(DeliverOrderCreateReq order) {
        service.createDisApply(order, new RequestService.ResultCallback<PostDeliverOrderResp>() {
            @Override
            public void onSuccess(PostDeliverOrderResp result) {
                if (view == null) {
                    return;
                }
                // A null body and an unsuccessful or vo-less response both toast and hide loading;
                // only a successful response with a vo reaches showCreateResult.
                if (result == null) {
                    AppUtils.showToast("预约失败");
                    view.hideLoading();
                    return;
                }
                if (!result.success || result.getVo() == null) {
                    AppUtils.showToast("预约失败:" + result.errorMessageCN);
                    view.hideLoading();
                    return;
                }
                view.showCreateResult(result);
            }

            @Override
            public void onFailure(String error, String serverTime) {
                // On request failure the toast shows serverTime, not the error text.
                AppUtils.showToast("预约失败:" + serverTime);
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
