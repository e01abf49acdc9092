/*
 * Loads the fine total for a date range and hands the view one model holding the overall total and
 * the per-type entries, or an error text. loadDetail copies the request's start and end instants
 * as epoch milliseconds into a fine request and sends it through RequestService; refresh disposes
 * the requests that service still holds.
 */
package com.ixvoro.android.zcjb.activity.mysite.withhold;

import com.ixvoro.android.zcjb.activity.bean.WithholdItemUIBean;
import com.ixvoro.android.zcjb.model.bean.request.FineDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.request.WithholdDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.response.FineDetailResBean;
import com.ixvoro.android.zcjb.service.RequestService;

/**
 * Description：代扣Presenter
 */
public class WithholdPresenter implements WithholdContract.WithholdPresenterContract {
    protected RequestService service;
    private WithholdContract.WithholdView view;
    private int withholdType;

    public WithholdPresenter(int withholdType, WithholdContract.WithholdView view) {
        this.withholdType = withholdType;
        this.view = view;
        this.service = new RequestService();
    }

    @Override
    public void refresh() {
        // Only cancels requests still in flight on the shared service; it does not start a new
        // load.
        if (service != null) {
            service.disposeAll();
        }
    }

    @Override
    public void loadDetail(WithholdDetailReqBean req, int withholdType) {
        FineDetailReqBean reqBean = new FineDetailReqBean();
        // Both ends are sent as epoch milliseconds from the request's date-time values, so
        // fromtime and totime must be non-null.
        reqBean.startTimeDate = req.fromtime.getMillis();
        reqBean.endTimeDate = req.totime.getMillis();
        service.getFineTotal(reqBean, new RequestService.ResultCallback<FineDetailResBean>() {
            @Override
            public void onSuccess(FineDetailResBean fineDetailResBean) {
                // Any missing layer of the response is reported as an empty-data error rather than
                // shown as an empty list.
                if (fineDetailResBean == null || fineDetailResBean.vo == null || fineDetailResBean.vo.typeVos == null) {
                    view.showError("数据为空");
                    return;
                }

                // The per-type entries go into list unchanged, and num carries the overall total
                // from the same response.
                WithholdItemUIBean uiBean = new WithholdItemUIBean();
                uiBean.num = fineDetailResBean.vo.total;
                uiBean.list = fineDetailResBean.vo.typeVos;

                view.showList(uiBean);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });

    }
}
