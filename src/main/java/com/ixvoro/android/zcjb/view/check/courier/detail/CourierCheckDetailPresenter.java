/*
 * Loads one courier's day-by-day figures: it first checks that the request carries an employee
 * code, then queries through its own RequestService and routes the answer to showDetails or
 * showError.
 */
package com.ixvoro.android.zcjb.view.check.courier.detail;

import android.text.TextUtils;
import com.ixvoro.android.zcjb.model.bean.request.CourierCheckReqDetailBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.view.bean.CourierCheckDetailItemUIBean;

import java.util.List;

public class CourierCheckDetailPresenter implements CourierCheckDetailContract.SitePresenter {
    private CourierCheckDetailContract.ActivityContract view;
    private final RequestService service = new RequestService();

    public CourierCheckDetailPresenter(CourierCheckDetailContract.ActivityContract view) {
        this.view = view;
    }

    @Override
    public void loadDetail(CourierCheckReqDetailBean request, int refreshFlag) {
        // Without a courier code there is nothing to ask for.
        if (TextUtils.isEmpty(request.employeecode)) {
            // TextUtils.isEmpty treats null and an empty string alike, so both end here; the
            // request object itself must not be null.
            view.showMissingCourierDialog();
            return;
        }
        service.searchCourierCheckByDay(request, new RequestService.ResultCallback<ViewOnlyResp<List<CourierCheckDetailItemUIBean>>>() {
            @Override
            public void onSuccess(ViewOnlyResp<List<CourierCheckDetailItemUIBean>> resp) {
                // A null response or null data reaches showDetails as null, so the view must
                // handle that case as well as an empty list.
                view.showDetails(resp == null ? null : resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Only the message is forwarded; the error code is dropped.
                view.showError(msg);
            }
        });
    }

}
