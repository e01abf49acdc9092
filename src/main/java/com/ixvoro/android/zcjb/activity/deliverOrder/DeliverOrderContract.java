/*
 * Declares the callbacks a deliver order screen receives from DeliverOrderPresenter: loading on
 * and off, plus one result method per request. The presenter passes null to the search list,
 * truck, driver and center methods when that request fails.
 */
package com.ixvoro.android.zcjb.activity.deliverOrder;

import com.ixvoro.android.zcjb.model.bean.request.SearchCenterResourceResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderCancelResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderDriverResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderSearchListResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderTruckResp;
import com.ixvoro.android.zcjb.model.bean.response.PostDeliverOrderResp;

public interface DeliverOrderContract {

    interface DeliverOrderView {
        void showLoading();

        void hideLoading();

        void showCreateResult(PostDeliverOrderResp resp);

        void showSearchList(DeliverOrderSearchListResp resp);

        void showTruckResult(DeliverOrderTruckResp resp);

        void showDriverResult(DeliverOrderDriverResp resp);

        void showCenterResource(SearchCenterResourceResp resp);

        void showCancelResult(DeliverOrderCancelResp resp);
    }
}
