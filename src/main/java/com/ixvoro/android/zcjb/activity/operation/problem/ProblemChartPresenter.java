/*
 * Fetches daily problem counts for a date range and turns them into a ProblemChartActivityUIBean
 * for the view. loadDetail starts the request through RequestService. The callback maps each base
 * data item to a chart point and picks the headline amount: for query type 1 it is the count on
 * the day stored by setDate, otherwise it is monthTotal. The query type 1 branch reads
 * selectedDate, so setDate has to run before such a load. refresh clears the cache builder's
 * callback and disposes the service.
 */
package com.ixvoro.android.zcjb.activity.operation.problem;

import android.text.TextUtils;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.ProblemChartActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.ProblemDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ProblemChartBean;
import com.ixvoro.android.zcjb.model.bean.response.ProblemDetailResModel;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ProblemChartPresenter implements ProblemContract.Presenter {

    /**
     * Read only in the query type 1 branch of the callback.
     */
    private DateTime selectedDate;
    private CacheQueryBuilder detailModel;
    private RequestService service;
    ProblemContract.View view;

    public ProblemChartPresenter(ProblemContract.View view) {
        this.view = view;
        detailModel = new CacheQueryBuilder();
        service = new RequestService();
    }

    private void fetchDetail(DateTime startTime, DateTime endTime, final int queryType) {
        ProblemDetailReqBean requestVo = new ProblemDetailReqBean();
        requestVo.startTime = startTime.getMillis();
        requestVo.endTime = endTime.getMillis();
        service.searchProblemDetailImages(requestVo, new RequestService.ResultCallback<ProblemDetailResModel>() {
            @Override
            public void onSuccess(ProblemDetailResModel model) {
                if (model == null) {
                    return;
                }
                ProblemChartActivityUIBean problemUIBean = new ProblemChartActivityUIBean();
                List<ChartUIBean> problemDetail = new ArrayList<>();
                // For query type 1 with no matching day, the amount shown is "0".
                long problemAmount = 0;
                if (model.baseDataList != null) {
                    for (ProblemChartBean bean : model.baseDataList) {
                        ChartUIBean uiBean = new ChartUIBean();
                        uiBean.xValue = bean.date;
                        uiBean.yValue = bean.count;
                        problemDetail.add(uiBean);
                        // Compares texts, so a match needs the response date in exactly
                        // "YYYY-MM-dd" form. If several items match, the last one wins.
                        if (queryType == 1 && TextUtils.equals(uiBean.xValue, selectedDate.toString("YYYY-MM-dd"))) {
                            problemAmount = bean.count;
                        }
                    }
                }
                if (queryType == 1) {
                    problemUIBean.problemAmount = String.valueOf(problemAmount);
                } else {
                    problemUIBean.problemAmount = String.valueOf(model.monthTotal);
                }
                problemUIBean.problemDetail = problemDetail;
                view.showDetail(problemUIBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.showError("");
            }
        });
    }

    @Override
    public void loadDetail(DateTime startTime, DateTime endTime, int queryType, int type) {
        // Forwards only the range. The fetch runs with query type 2, so the amount comes from
        // monthTotal and the per-day match is skipped.
        fetchDetail(startTime, endTime, 2);
    }

    @Override
    public void setDate(DateTime time) {
        this.selectedDate = time;
    }

    @Override
    public void refresh() {
        if (detailModel != null) {
            detailModel.clearCallback();
        }
        if (service != null) {
            service.disposeAll();
        }
    }
}
