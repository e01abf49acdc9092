/*
 * Loads the dispatch list for one view through a RequestService call and sends the outcome back to
 * that view. The view is given once at construction. Each load passes the request bean to the
 * service, and the callback either calls showList or shows a toast and calls showError. Refreshing
 * only tears down pending work: it clears the callbacks on both cache query builders and calls
 * disposeAll on the service.
 */
package com.ixvoro.android.zcjb.activity.courier.dispatchlist;

import com.ixvoro.android.zcjb.activity.bean.DispatchListActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanListReqBean;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

import org.joda.time.DateTime;

public class DispatchListPresenter implements DispatchListContract.DispatchListPresenterOps {


    DispatchListContract.DispatchListView view;
    DateTime date;

    protected RequestService service;

    private CacheQueryBuilder primaryModel;
    private CacheQueryBuilder secondaryModel;


    public DispatchListPresenter(DispatchListContract.DispatchListView view) {
        this.view = view;
        primaryModel = new CacheQueryBuilder();
        secondaryModel = new CacheQueryBuilder();

        service = new RequestService();
    }

    @Override
    public void setDate(DateTime date) {
        this.date = date;
    }

    @Override
    public void loadDispatchList(SalesmanListReqBean reqBean) {
        service.searchDispatchSignCount(reqBean, new RequestService.ResultCallback<DispatchListActivityUIBean>() {
            @Override
            public void onSuccess(DispatchListActivityUIBean data) {
                view.showList(data);
            }

            @Override
            public void onFailure(String code, String message) {
                AppUtils.showToast(message);
                view.showError("");
            }
        });
    }

    @Override
    public void refresh() {
        // Nothing is reloaded here, so after a refresh the caller must call loadDispatchList again
        // to get fresh data.
        if (primaryModel != null) {
            primaryModel.clearCallback();
        }
        if (secondaryModel != null) {
            secondaryModel.clearCallback();
        }
        if (service != null) {
            service.disposeAll();
        }

    }
}
