/*
 * Sends a real-name record search through its own RequestService and hands the result straight to
 * the view, with no filtering of its own.
 */
package com.ixvoro.android.zcjb.view.billtrace.realname;

import com.ixvoro.android.zcjb.model.bean.request.RealNameRecordReqModel;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRecordResModel;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.List;

public class RealNameSearchPresenter implements RealNameSearchContract.SitePresenter {
    private RealNameSearchContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public RealNameSearchPresenter(RealNameSearchContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void loadRecords(RealNameRecordReqModel model) {
        service.searchRealNameRecords(model, new RequestService.ResultCallback<ViewOnlyResp<List<RealNameRecordResModel>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<RealNameRecordResModel>> resp) {
                // A missing response and a response without data both reach the view as null, so
                // showRecords must accept null as well as an empty list.
                view.showRecords(resp == null ? null : resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Errors carry only the message; the error code is dropped.
                view.showError(msg);
            }
        });
    }

}
