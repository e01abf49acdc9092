/*
 * Runs index requests for IndexesActivity. loadIndexes picks the day or month query on
 * RequestService and reports back through IndexesView, with showIndexes for usable data and
 * showEmpty otherwise. refresh calls disposeAll on the same service.
 */
package com.ixvoro.android.zcjb.activity.indexes;

import com.ixvoro.android.zcjb.model.bean.request.IndexesReqModel;
import com.ixvoro.android.zcjb.model.bean.response.IndexesResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

public class IndexesPresenter implements IndexesContract.IndexesBaseView {
    private RequestService dataService;
    private IndexesContract.IndexesView view;

    IndexesPresenter(IndexesContract.IndexesView view) {
        this.view = view;
        dataService = new RequestService();
    }

    /**
     * mIsDayMode both chooses the query and is handed back to showIndexes, so the view knows
     * whether to show score and rank.
     */
    public void loadIndexes(IndexesReqModel reqModel, boolean mIsDayMode) {
        RequestService.ResultCallback<IndexesResModel> resultCallback = new RequestService.ResultCallback<IndexesResModel>() {
            @Override
            public void onSuccess(IndexesResModel response) {
                // A missing response, data or siteIndexs list is treated as empty, so showIndexes
                // never receives null at those levels.
                if (response == null || response.data == null || response.data.siteIndexs == null) {
                    view.showEmpty();
                } else {
                    view.showIndexes(response, mIsDayMode);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Failure shows the server message as a toast and then the empty state, so the
                // waiting indicator is dismissed on failure too.
                AppUtils.showToast(message);
                view.showEmpty();
            }
        };
        if (mIsDayMode) {
            dataService.queryScoreByDay(reqModel, resultCallback);
        } else {
            dataService.queryScore(reqModel, resultCallback);
        }
    }

    @Override
    public void refresh() {
        if (dataService != null) {
            dataService.disposeAll();
        }
    }
}
