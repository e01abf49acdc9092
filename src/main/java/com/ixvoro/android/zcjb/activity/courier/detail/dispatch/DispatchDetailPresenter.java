/*
 * Loads a salesman's daily sign counts through the request service and reshapes the chart series
 * before handing the bean to the view. On success a non-null series is rebuilt to hold one point
 * per calendar day, from the begin day up to the end date, with days missing from the response
 * filled as zero. A null result or a failed request sends an error message instead. refresh clears
 * the cache query builder's callbacks and disposes the service's requests.
 */
package com.ixvoro.android.zcjb.activity.courier.detail.dispatch;

import android.text.TextUtils;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.DispatchDetailActivityUIBean;
import com.ixvoro.android.zcjb.model.realm.query.CacheQueryBuilder;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanDetailReqBean;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.TimestampFormatter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DispatchDetailPresenter implements DispatchDetailContract.Presenter {

    DispatchDetailContract.View view;
    //网络层
    protected RequestService service;
    private CacheQueryBuilder model;

    /**
     * 构造器
     *
     * @param view
     */
    public DispatchDetailPresenter(DispatchDetailContract.View view) {
        this.view = view;
        model = new CacheQueryBuilder();
        service = new RequestService();
    }

    @Override
    public void loadDispatchDetail(final SalesmanDetailReqBean request) {
        service.getSignCountByEmpGroupDay(request, new RequestService.ResultCallback<DispatchDetailActivityUIBean>() {
            @Override
            public void onSuccess(DispatchDetailActivityUIBean bean) {
                // A null result means nothing was found, so the view gets an error and no data.
                if (bean == null) {
                    view.showError("没有找到当前业务员信息...");
                    return;
                }
                if (bean.dispatchDetail != null) {
                    if (bean.dispatchDetail.size() > 0) {
                        // Every response x value gets the begin date's year and a hyphen in front,
                        // so that a month-day value can equal the full yyyy-MM-dd day strings
                        // built below.
                        String datePrefix = TimestampFormatter.formatTimestamp(String.valueOf(request.beginDate), "yyyy") + "-";
                        for (ChartUIBean chart : bean.dispatchDetail) {
                            chart.xValue = datePrefix + chart.xValue;
                        }
                        // Parsing only the day part starts the walk at midnight of the begin day,
                        // so a begin timestamp in mid-day still covers that whole day.
                        DateTime selectedDate = DateTime.parse(TimestampFormatter.formatTimestamp(String.valueOf(request.beginDate), "yyyy-MM-dd"));
                        List<ChartUIBean> fillDataList = new ArrayList<>();
                        //补全日期（X轴）
                        while (selectedDate.isBefore(request.endDate)) {
                            String dateStr = TimestampFormatter.formatTimestamp(String.valueOf(selectedDate.toDate().getTime()), "yyyy-MM-dd");
                            boolean fillDate = false;
                            for (ChartUIBean chart : bean.dispatchDetail) {
                                if (TextUtils.equals(dateStr, chart.xValue)) {
                                    fillDataList.add(chart);
                                    fillDate = true;
                                }
                            }
                            if (!fillDate) {
                                ChartUIBean chart = new ChartUIBean();
                                chart.xValue = dateStr;
                                chart.yValue = 0;
                                fillDataList.add(chart);
                            }
                            selectedDate = selectedDate.plusDays(1);
                        }
                        //重新赋值数据
                        bean.dispatchDetail = fillDataList;
                    } else {
                        // An empty but non-null series is filled in place with a zero point per
                        // day, so the chart still gets its x axis; a null series reaches the view
                        // unchanged.
                        DateTime selectedDate = DateTime.parse(TimestampFormatter.formatTimestamp(String.valueOf(request.beginDate), "yyyy-MM-dd"));
                        while (selectedDate.isBefore(request.endDate)) {
                            ChartUIBean chart = new ChartUIBean();
                            chart.xValue = TimestampFormatter.formatTimestamp(String.valueOf(selectedDate.toDate().getTime()), "yyyy-MM-dd");
                            chart.yValue = 0;
                            bean.dispatchDetail.add(chart);
                            selectedDate = selectedDate.plusDays(1);
                        }
                    }
                }
                view.showDispatchDetail(bean);
            }

            @Override
            public void onFailure(String code, String message) {
                // The service's code and message are not shown; the view always gets the same
                // generic text.
                view.showError("数据获取失败...");
            }
        });
    }

    @Override
    public void refresh() {
        if (model != null) {
            model.clearCallback();
        }
        if (service != null) {
            service.disposeAll();
        }
    }

}
