/*
 * Moves the shown day one step either way and loads the unsigned counts for a day. When the answer
 * holds nothing, it sends an empty model rather than null.
 */
package com.ixvoro.android.zcjb.view.operation.unsign;

import com.ixvoro.android.zcjb.model.bean.request.UnsignReqModel;
import com.ixvoro.android.zcjb.model.bean.response.UnsignResModel;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;

import org.joda.time.DateTime;

public class ArriveChartPresenterImpl implements ArriveChartContract.ArriveChartPresenter {
    private ArriveChartContract.ArriveChartView view;
    private final RequestService service = new RequestService();

    public ArriveChartPresenterImpl(ArriveChartContract.ArriveChartView view) {
        this.view = view;
    }

    @Override
    public DateTime getNextDay(DateTime date) {
        // Joda DateTime is immutable, so the caller's date is left unchanged and a new instance is
        // returned.
        return date.plusDays(1);
    }

    @Override
    public DateTime getPreviousDay(DateTime date) {
        return date.minusDays(1);
    }

    @Override
    public void loadData(DateTime date) {
        UnsignReqModel req = new UnsignReqModel();
        req.snapshotDate = date;
        // The search covers bills created in the seven days before the snapshot day. For example,
        // a snapshot on the 10th starts on the 3rd, at the same time of day.
        req.startCreatedDate = date.minusDays(7);
        service.searchUnsign(req, new RequestService.ResultCallback<ViewOnlyResp<UnsignResModel>>() {
            @Override
            public void onSuccess(ViewOnlyResp<UnsignResModel> resp) {
                view.showCounts(resp == null || resp.data == null ? new UnsignResModel() : resp.data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.showError(msg);
            }
        });
    }

}
