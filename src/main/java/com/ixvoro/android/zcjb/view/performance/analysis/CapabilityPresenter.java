/*
 * Serves the capability tab in two steps: first the salesman list through a plain callback, then
 * one salesman's analysis built from two requests combined with RxJava zip. The zipped pair runs
 * on the io scheduler, is delivered on the main thread and is unpacked from an Object array.
 * refresh asks the service to dispose its requests.
 */
package com.ixvoro.android.zcjb.view.performance.analysis;

import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.SaleManAnalysisReqModel;
import com.ixvoro.android.zcjb.model.bean.response.RadarResModel;
import com.ixvoro.android.zcjb.model.bean.response.SaleManListResModel;
import com.ixvoro.android.zcjb.model.bean.response.SaleManRecordResModel;
import com.ixvoro.android.zcjb.service.RequestService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the site's salesmen, and one salesman's radar scores together with his daily score
 * records.
 */
public class CapabilityPresenter implements CapabilityContract.Presenter {
    private final CapabilityContract.CapabilityView view;
    private final RequestService service;

    public CapabilityPresenter(CapabilityContract.CapabilityView view) {
        this.view = view;
        service = new RequestService();
    }

    @Override
    public void loadSaleMen() {
        // The list is requested with the signed-in user's id, turned into a string.
        String siteId = String.valueOf(AppPrefs.getInstance().getCurrentUser().id);
        service.getSaleManList(siteId, new RequestService.ResultCallback<SaleManListResModel>() {
            @Override
            public void onSuccess(SaleManListResModel result) {
                // A null answer or an empty list counts as a notice rather than an error, so the
                // view shows 暂无业务员 instead of the failure text.
                if (result == null || result.voList == null || result.voList.isEmpty()) {
                    view.showMessage("暂无业务员");
                    return;
                }
                view.showSaleMen(result.voList);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The server message is replaced by a fixed text.
                view.showError("业务员列表获取失败");
            }
        });
    }

    @Override
    public void loadAnalysis(SaleManAnalysisReqModel req) {
        // Both answers are needed before the tab is drawn, so the two requests are zipped.
        Observable.zip(service.getPersonalRadarMap(req), service.getPersonalIndividualScore(req),
                (RadarResModel radar, SaleManRecordResModel record) -> new Object[]{radar, record})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(service.toObserver(new RequestService.ResultCallback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] result) {
                        // The indices follow the zip lambda, with 0 for the radar answer and 1 for
                        // the score records. Swapping the lambda's order would break these casts.
                        RadarResModel radar = (RadarResModel) result[0];
                        SaleManRecordResModel record = (SaleManRecordResModel) result[1];
                        view.showAnalysis(radar.voList, record.bexSiteOverallDetailApiEntityList);
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        // zip errors as soon as either request errors, so one failed request hides
                        // the other's answer behind this single fixed text.
                        view.showError("能力分析获取失败");
                    }
                }));
    }

    @Override
    public void refresh() {
        service.disposeAll();
    }
}
