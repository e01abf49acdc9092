/*
 * Loads the current site's dispatch area and hands the result to the view. loadDispatchArea builds
 * a request with the logged-in user's id as the site id and passes it to RequestService. The
 * callback reports the first entry of voList through showDispatchArea, or calls showError when the
 * response, its list or that entry is missing, or when the request fails. refresh cancels
 * outstanding requests through disposeAll rather than starting a new load.
 */
package com.ixvoro.android.zcjb.activity.mysite;

import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.DispatchAreaReqModel;
import com.ixvoro.android.zcjb.model.bean.response.DispatchAreaResModel;
import com.ixvoro.android.zcjb.service.RequestService;

public class DispatchAreaPresenter implements DispatchAreaContract.Presenter {

    private RequestService service;
    DispatchAreaContract.View view;

    public DispatchAreaPresenter(DispatchAreaContract.View view) {
        this.view = view;
        this.service = new RequestService();
    }

    @Override
    public void loadDispatchArea() {
        DispatchAreaReqModel reqModel = new DispatchAreaReqModel();
        reqModel.siteId = AppPrefs.getInstance().getCurrentUser().id;
        service.searchDispatchAreas(reqModel, new RequestService.ResultCallback<DispatchAreaResModel>() {
            @Override
            public void onSuccess(DispatchAreaResModel dispatchAreaResModel) {
                // An absent or empty list is handled the same way as a failed request, and entries
                // after the first are ignored.
                if (dispatchAreaResModel == null || dispatchAreaResModel.voList == null || dispatchAreaResModel.voList.size() <= 0) {
                    view.showError("");
                } else {
                    DispatchAreaResModel.DispatchArea dispatchArea = dispatchAreaResModel.voList.get(0);
                    if (dispatchArea != null) {
                        view.showDispatchArea(dispatchArea);
                    } else {
                        view.showError("");
                    }
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                view.showError("");
            }
        });
    }

    @Override
    public void refresh() {
        if (service != null) {
            service.disposeAll();
        }
    }
}
