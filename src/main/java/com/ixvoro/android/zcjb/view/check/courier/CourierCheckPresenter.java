/*
 * Fetches the courier check figures for the request bean through a presenter-owned RequestService
 * and passes them to the view unchanged.
 */
package com.ixvoro.android.zcjb.view.check.courier;

import com.ixvoro.android.zcjb.model.bean.request.CourierCheckReqDetailBean;
import com.ixvoro.android.zcjb.model.bean.response.CourierCheckDetailResBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

public class CourierCheckPresenter implements CourierCheckContract.Presenter {
    private CourierCheckContract.View view;
    private final RequestService service = new RequestService();

    public CourierCheckPresenter(CourierCheckContract.View view) {
        this.view = view;
    }

    @Override
    public void loadCourierCheckDetail(CourierCheckReqDetailBean bean) {
        service.searchCourierCheck(bean, new RequestService.ResultCallback<ViewOnlyResp<CourierCheckDetailResBean>>() {
            @Override
            public void onSuccess(ViewOnlyResp<CourierCheckDetailResBean> resp) {
                // onDetailLoaded gets null when the response or its data is missing, so the view
                // has to treat null as no figures.
                view.onDetailLoaded(resp == null ? null : resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Only the message reaches the view; errorCode is not used.
                view.onLoadFailed(msg);
            }
        });
    }

}
