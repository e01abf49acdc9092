/*
 * Asks the request service for the sheet-count detail of one sheet type and hands the answer to
 * the view. On failure the server message is toasted and the view is still called, with null, so
 * each load ends in one showSheetCount call.
 */
package com.ixvoro.android.zcjb.view.express_sheet;

import com.ixvoro.android.zcjb.model.bean.response.SheetCountDetailResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ToastUtil;

public class ExpressSheetCommunalPresenterImpl implements ExpressSheetCommunalContract.ExpressSheetCommunalPresenter {
    private final ExpressSheetCommunalContract.ExpressSheetCommunalView view;
    private final RequestService service = new RequestService();

    public ExpressSheetCommunalPresenterImpl(ExpressSheetCommunalContract.ExpressSheetCommunalView view) {
        this.view = view;
    }

    /**
     * sheetType is "childSite", "employee" or "customer".
     */
    @Override
    public void loadSheetCount(String sheetType) {
        service.getSheetCountDetail(sheetType, new RequestService.ResultCallback<SheetCountDetailResModel>() {
            @Override
            public void onSuccess(SheetCountDetailResModel model) {
                view.showSheetCount(model);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtil.show(msg);
                // The view must accept null here, because this is how a failed load reaches it.
                view.showSheetCount(null);
            }
        });
    }
}
