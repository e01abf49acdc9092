/*
 * Fetches one customer's chart data and converts it for ChartContract.View. loadChart passes the
 * request to RequestService. On success it parses the total, builds one ChartUIBean per returned
 * item, and hands the list to showChartData. On failure it passes the message to showError.
 * refresh disposes the service's pending requests.
 */
package com.ixvoro.android.zcjb.activity.customer.chart;

import com.ixvoro.android.zcjb.activity.base.Dismissible;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.model.bean.request.CustomerChartReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerChartResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.TimestampFormatter;

import java.util.ArrayList;
import java.util.List;

public class CustomerChartPresenter implements Dismissible, ChartContract.Presenter {
    private ChartContract.View view;
    private final RequestService chartService;

    public CustomerChartPresenter(ChartContract.View view) {
        this.view = view;
        chartService = new RequestService();
    }

    public void loadChart(CustomerChartReqModel request) {
        chartService.searchCustomerOutImages(request, new RequestService.ResultCallback<CustomerChartResModel>() {
            @Override
            public void onSuccess(CustomerChartResModel model) {
                // A totalCount that is non-numeric, or null (parseInt throws NumberFormatException
                // on null), is caught, leaving the total at 0.
                int total = 0;
                try {
                    total = Integer.parseInt(model.totalCount);
                } catch (Exception exception) {
                    // keep 0 when the total is not a number
                }
                // The year is taken from the range start so that renderBars can parse prefix plus
                // item name as a full date.
                String prefix = TimestampFormatter.formatTimestamp(String.valueOf(request.startTimeDate), "yyyy") + "-";
                List<ChartUIBean> data = new ArrayList<>();
                data.clear();
                // A null voList yields an empty list, which clears the chart and shows no bars.
                if (model.voList != null) {
                    for (CustomerChartResModel.ChartUIBean item : model.voList) {
                        ChartUIBean bean = new ChartUIBean();
                        bean.xValue = prefix + item.name;
                        bean.yValue = item.count;
                        data.add(bean);
                    }
                }
                view.showChartData(data, total);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void refresh() {
        // Named refresh, but it only disposes pending requests; the activity calls it from
        // onDestroy.
        if (chartService != null) chartService.disposeAll();
    }
}
