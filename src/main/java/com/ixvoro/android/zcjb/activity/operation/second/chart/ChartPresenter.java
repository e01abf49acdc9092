/*
 * Fetches send-detail chart data for a time range and turns each returned record into a chart
 * point for the view. loadChart hands the request to RequestService; on success the records become
 * ChartUIBean items whose x value is a year-prefixed date string, and they go to showChart
 * together with the parsed total. On failure only the error message reaches showError. refresh
 * disposes the service's work, and the owning activity calls it when it is destroyed.
 */
package com.ixvoro.android.zcjb.activity.operation.second.chart;

import com.ixvoro.android.zcjb.activity.base.Dismissible;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.model.bean.request.SendDetailChartReqModel;
import com.ixvoro.android.zcjb.model.bean.response.SendDetailChartResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.TimestampFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartPresenter implements Dismissible, ChartContract.Presenter {
    private final RequestService service;
    private ChartContract.View view;

    public ChartPresenter(ChartContract.View view) {
        this.view = view;
        this.service = new RequestService();
    }

    public void loadChart(final SendDetailChartReqModel reqModel) {
        service.searchSendDetailChart(reqModel, new RequestService.ResultCallback<SendDetailChartResModel>() {
            @Override
            public void onSuccess(SendDetailChartResModel result) {
                int total = 0;
                try {
                    // If totalCount is missing or not a number, the exception is swallowed and
                    // total stays 0.
                    total = Integer.parseInt(result.totalCount);
                } catch (Exception ex) {
                }
                String startTime = String.valueOf(reqModel.startTimeDate);
                // Every point gets the year of the range start, so a record name that supplies the
                // month and day becomes a full date string the activity can parse; the activity
                // always requests a range inside one month.
                String startPrefix = TimestampFormatter.formatTimestamp(startTime, "yyyy") + "-";

                List<ChartUIBean> chart = new ArrayList<ChartUIBean>();
                chart.clear();

                if (result.voList != null) {
                    for (SendDetailChartResModel.ChartUIBean model : result.voList) {
                        ChartUIBean item = new ChartUIBean();
                        item.xValue = startPrefix + model.name;
                        item.yValue = model.count;

                        chart.add(item);
                    }
                }

                // A null voList still produces a showChart call, with an empty list.
                view.showChart(chart, total);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    @Override
    public void refresh() {
        if (service != null) {
            service.disposeAll();
        }
    }
}
