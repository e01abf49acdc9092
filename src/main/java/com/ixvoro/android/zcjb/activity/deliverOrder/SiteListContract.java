/*
 * Callbacks SiteListPresenter uses to deliver the order list, ask for a refresh after a cancel,
 * and end waiting.
 */
package com.ixvoro.android.zcjb.activity.deliverOrder;

import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderedSiteListResp;

import java.util.List;

public interface SiteListContract  {
    interface SiteListView{
        void showSiteList( List<DeliverOrderedSiteListResp.VoListDTO>  items);
        void refreshList();
        void hideLoading();
    }



}
