/*
 * Deprecated presenter that fetches one store-detail model through its own RequestService and
 * hands it to the view. On success it passes the model unchanged; on failure it shows a toast and
 * passes null. refresh calls disposeAll on that service.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import com.ixvoro.android.zcjb.model.bean.response.SheetCountStoreDetailResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

@Deprecated
public class SheetCountPresenter implements SheetCountContract.Presenter {

    /**
     * Unlike ElectronicSheetPresenter, the onSuccess handler here uses the view without a null
     * check.
     */
    private SheetCountContract.View view;
    private RequestService service;

    public SheetCountPresenter(SheetCountContract.View view) {
        this.view = view;
        service = new RequestService();
    }

    @Override
    public void refresh() {
        service.disposeAll();
    }

    @Override
    public void loadStoreDetail() {
        service.getSheetCountStoreDetail(new RequestService.ResultCallback<SheetCountStoreDetailResModel>() {
            @Override
            public void onSuccess(SheetCountStoreDetailResModel resModel) {
                // Whatever the service delivers goes straight to the view, with no success or null
                // check.
                view.showStoreDetail(resModel);
            }

            @Override
            public void onFailure(String code, String msg) {
                AppUtils.showToast(msg);
                // A null model tells the view that loading failed after the toast.
                view.showStoreDetail(null);
            }
        });
    }
}
