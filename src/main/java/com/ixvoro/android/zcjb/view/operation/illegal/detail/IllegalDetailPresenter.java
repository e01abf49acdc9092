/*
 * Fetches one page of bill codes for the illegal-use detail list and lets the request's page
 * number decide which view callback receives it. Failures pass the server message on.
 */
package com.ixvoro.android.zcjb.view.operation.illegal.detail;

import com.ixvoro.android.zcjb.model.bean.request.IllegalUsedBillDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.List;

public class IllegalDetailPresenter implements IllegalDetailContract.Presenter {
    private IllegalDetailContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public IllegalDetailPresenter(IllegalDetailContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void loadBills(final IllegalUsedBillDetailReqBean req) {
        service.searchIllegalBills(req, new RequestService.ResultCallback<ViewOnlyResp<List<String>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<String>> resp) {
                List<String> bills = resp == null ? null : resp.data;
                // The first page replaces the list, later pages are appended.
                if (req.pagenumber <= 1) {
                    // Page 0 or 1 counts as the first page. A null answer gives null bills and a
                    // total of 0 pages.
                    view.onBillsLoaded(bills, resp == null ? 0 : resp.totalPage);
                } else {
                    view.onMoreBillsLoaded(bills);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.onLoadFailed(msg);
            }
        });
    }

}
