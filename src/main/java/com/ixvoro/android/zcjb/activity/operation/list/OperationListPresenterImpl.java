/*
 * Loads operation figures for the list screen in two stages and pushes them to the view through
 * one shared uiBean. loadOperationData runs a cached summary query; on success it copies four
 * amounts and starts loadCounts, which fires two service requests tagged with a round number. Each
 * callback records its figures or a failure and calls onRequestFinished, which shows the data or
 * an error once both have answered. refresh detaches the builders' callbacks and disposes the
 * service's requests.
 */
package com.ixvoro.android.zcjb.activity.operation.list;

import com.ixvoro.android.zcjb.activity.bean.OperationListActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.OperationCountReqBean;
import com.ixvoro.android.zcjb.model.bean.request.OperationDataReq;
import com.ixvoro.android.zcjb.model.bean.request.SiteDataReqBean;
import com.ixvoro.android.zcjb.model.bean.response.OperationResModel;
import com.ixvoro.android.zcjb.model.bean.response.SiteOutPutQuantityResp;
import com.ixvoro.android.zcjb.model.chart.stay.OperationSummaryProvider;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.model.realm.query.base.ResultListener;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.concurrent.atomic.AtomicInteger;

public class OperationListPresenterImpl implements OperationListContract.OperationListPresenter {
    /**
     * Receives every result and message, and also supplies the query parameters for the count
     * requests.
     */
    OperationListContract.OperationListView view;
    private CacheQueryBuilder outputRequest;
    private CacheQueryBuilder siteRequest;
    private CacheQueryBuilder countRequest;

    /**
     * Counts answers in the current round; reset to 0 in loadCounts and compared against 2.
     */
    private AtomicInteger completedCount;
    /**
     * Set by any failing count request and cleared only when a round starts; volatile so a write
     * from one callback is visible to the other.
     */
    private volatile boolean loadFailed = false;
    /**
     * Identifies the latest count round. Callbacks from an earlier round are ignored.
     */
    private final AtomicInteger roundId = new AtomicInteger();
    private RequestService operationService;
    /**
     * A single bean reused across loads; a field whose request failed keeps the value from an
     * earlier load.
     */
    private OperationListActivityUIBean uiBean = new OperationListActivityUIBean();

    public OperationListPresenterImpl(OperationListContract.OperationListView listView) {
        this.view = listView;
        outputRequest = new CacheQueryBuilder();
        siteRequest = new CacheQueryBuilder();
        countRequest = new CacheQueryBuilder();
        completedCount = new AtomicInteger();
        operationService = new RequestService();
    }

    /**
     * 获取网点数据
     */
    public void loadOperationData(SiteDataReqBean queryParam, int mode) {
        ResultListener<OperationListActivityUIBean> listener = new ResultListener<OperationListActivityUIBean>() {
            @Override
            public void onSuccess(OperationListActivityUIBean result) {
                uiBean.illegalAmount = result.illegalAmount;
                uiBean.validSignAmount = result.validSignAmount;
                uiBean.invalidSignAmount = result.invalidSignAmount;
                uiBean.leaveAmount = result.leaveAmount;

                // loadCounts only starts requests, so the call below shows new summary figures
                // beside count fields from the previous round, and the view gets a second call
                // once both counts finish.
                loadCounts();

                view.showOperationData(uiBean);
            }

            @Override
            public void onError(Throwable error) {
                view.showMessage("运营数据获取失败...");
            }
        };
        siteRequest
                .setRepository(new OperationSummaryProvider())
                .setMode(mode)
                .setTimeRange(queryParam.fromtime, queryParam.totime)
                .setCallback(listener)
                .setRequest(queryParam)
                .execute();
    }

    private void loadCounts() {
        // Example: the first call sets round to 1; a second call before any answer sets it to 2,
        // so late round-1 callbacks see 1 != 2 and return without touching completedCount.
        final int round = roundId.incrementAndGet();
        completedCount.set(0);
        loadFailed = false;

        // Read once so both requests use the same parameters.
        OperationDataReq queryParams = view.getQueryParams();
        
        operationService.searchSiteOutPutQuantity(queryParams, new RequestService.ResultCallback<SiteOutPutQuantityResp>() {
            @Override
            public void onSuccess(SiteOutPutQuantityResp response) {
                if (round != roundId.get()) {
                    return;
                }
                // A null response or success false counts as a failure, leaving sendAmount at its
                // previous value.
                if (response == null || !response.success) {
                    loadFailed = true;
                } else {
                    uiBean.sendAmount = response.getCount();
                }
                onRequestFinished();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (round != roundId.get()) {
                    return;
                }
                loadFailed = true;
                onRequestFinished();
            }
        });

        OperationCountReqBean operationCountReqBean = new OperationCountReqBean();
        operationCountReqBean.startTime = queryParams.getBeginDate();
        operationCountReqBean.endTime = queryParams.getEndDate();
        operationService.searchDispatchAndProblemCount(operationCountReqBean, new RequestService.ResultCallback<OperationResModel>() {
            @Override
            public void onSuccess(OperationResModel response) {
                if (round != roundId.get()) {
                    return;
                }
                if (response == null || !response.success) {
                    loadFailed = true;
                } else {
                    // vo is read only on a successful response.
                    uiBean.problemAmount = response.vo.problemCount;
                    uiBean.dispCount = response.vo.dispCount;
                }
                onRequestFinished();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (round != roundId.get()) {
                    return;
                }
                loadFailed = true;
                onRequestFinished();
            }
        });
    }

    private void onRequestFinished() {
        // Only the second answer of a round passes: the first makes the count 1 and returns, the
        // second makes it 2 and continues.
        if (completedCount.incrementAndGet() != 2) {
            return;
        }

        // A single failure is enough to show the message, even when the other request succeeded
        // and already wrote into uiBean.
        if (!loadFailed) {
            view.showOperationData(uiBean);
        } else {
            view.showMessage("运营数据获取失败...");
        }
    }

    @Override
    public void refresh() {
        // Does not start a new load or advance roundId; it only detaches callbacks and disposes
        // pending service requests.
        if (outputRequest != null) {
            outputRequest.clearCallback();
        }
        if (siteRequest != null) {
            siteRequest.clearCallback();
        }
        if (countRequest != null) {
            countRequest.clearCallback();
        }
        if (operationService != null) {
            operationService.disposeAll();
        }
    }
}
