/*
 * Fetches chart items for a time range and pushes them to the view. loadBills picks one of three
 * remote requests by dataType, copies the range's start and end into that request as epoch
 * milliseconds, and on reply hands the item list to showSignDetails or a message to showMessage.
 * refresh cancels pending work by clearing cache-query callbacks and disposing all requests of the
 * service.
 */
package com.ixvoro.android.zcjb.activity.operation.second.pie;

import com.ixvoro.android.zcjb.model.bean.request.OutSendDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.TotalOutBoundDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ValidSignDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.OutSendDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.ValidSignDetailResModel;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.service.RequestService;

public class SecondSitePieChartPresenter implements SecondSitePieChartContract.Presenter {
    private SecondSitePieChartContract.View view;
    /**
     * Created with the presenter but used in this class only by refresh, to drop its callbacks.
     */
    private CacheQueryBuilder queryBuilder;
    private RequestService requestService;

    public SecondSitePieChartPresenter(SecondSitePieChartContract.View view) {
        this.view = view;
        queryBuilder = new CacheQueryBuilder();
        requestService = new RequestService();
    }

    @Override
    public void loadBills(ZcjbSiteBillReqBean beginDate, int dataType) {
        // dataType 2 loads valid-sign details, 1 loads the site outbound count, and any other
        // value, such as 0, falls through to the out-send detail request.
        if (dataType == 2) {
            ValidSignDetailReqModel reqBody = new ValidSignDetailReqModel();
            // fromtime and totime are converted with getMillis, so the bean's bounds are sent as
            // milliseconds since the epoch.
            reqBody.beginDate = beginDate.fromtime.getMillis();
            reqBody.endDate = beginDate.totime.getMillis();
            requestService.getValidSignDetails(reqBody, new RequestService.ResultCallback<ValidSignDetailResModel>() {
                @Override
                public void onSuccess(ValidSignDetailResModel data) {
                    // A null reply is shown as a fixed message instead of clearing the list;
                    // failures pass the server's message through unchanged.
                    if (data != null) {
                        view.showSignDetails(data.data);
                    } else {
                        view.showMessage("数据为空");
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    view.showMessage(msg);
                }
            });
        } else if (dataType == 1) {
            TotalOutBoundDetailReqModel reqBody = new TotalOutBoundDetailReqModel();
            // This request model names its bounds startTimeDate and endTimeDate, but the reply
            // type matches the dataType 2 branch, so both feed showSignDetails the same way.
            reqBody.startTimeDate = beginDate.fromtime.getMillis();
            reqBody.endTimeDate = beginDate.totime.getMillis();
            requestService.searchSiteOutCount(reqBody, new RequestService.ResultCallback<ValidSignDetailResModel>() {
                @Override
                public void onSuccess(ValidSignDetailResModel data) {
                    if (data != null) {
                        view.showSignDetails(data.data);
                    } else {
                        view.showMessage("数据为空");
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    view.showMessage(msg);
                }
            });
        } else {
            OutSendDetailReqModel reqBody = new OutSendDetailReqModel();
            reqBody.startTimeDate = beginDate.fromtime.getMillis();
            reqBody.endTimeDate = beginDate.totime.getMillis();
            requestService.searchOutSendDetailImages(reqBody, new RequestService.ResultCallback<OutSendDetailResModel>() {
                @Override
                public void onSuccess(OutSendDetailResModel data) {
                    if (data != null) {
                        // Here the items sit one level deeper, under dispCountDataVO, but have the
                        // same item type the view expects.
                        view.showSignDetails(data.dispCountDataVO.datas);
                    } else {
                        view.showMessage("数据为空");
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    view.showMessage(msg);
                }
            });
        }
    }

    @Override
    public void refresh() {
        // Null checks let refresh run again after the service has already been released.
        if (queryBuilder != null) {
            queryBuilder.clearCallback();
        }
        if (requestService != null) {
            requestService.disposeAll();
        }
        requestService = null;
    }
}
