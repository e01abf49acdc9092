/*
 * Turns a day or month into a millisecond range on an invalid-sign detail request and passes the
 * results to the contract's View. loadByDay and loadByMonth write beginDate and endDate onto the
 * caller's request object, then fetchDetail sends it through RequestService. A request with offset
 * 0 counts as the first page and goes to showDetail as a whole; later pages send only the item
 * list through showItems. After refresh the view and service are null, so callbacks are ignored
 * and no load may follow.
 */
package com.ixvoro.android.zcjb.activity.operation.invalidsign.detail;

import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.model.bean.request.InValidSignDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.response.InValidSignDetailResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class InValidSignDetailPresenterImpl implements InValidSignDetailContract.Presenter {

    private InValidSignDetailContract.View view;
    private RequestService service;
    /**
     * Read once at construction; it caps the end of the current month, so a month query never
     * reaches past this instant.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();

    public InValidSignDetailPresenterImpl(InValidSignDetailContract.View view) {
        this.view = view;
        this.service = new RequestService();
    }

    /**
     * Mutates the caller's model in place, so any offset the caller set is sent along with the new
     * day range.
     */
    public void loadByDay(InValidSignDetailReqModel model, DateTime time) {

        model.beginDate = ChartDataUtils.startOfDay(time).getMillis();
        model.endDate = ChartDataUtils.endOfDay(time).getMillis();

        fetchDetail(model);
    }

    public void loadByMonth(InValidSignDetailReqModel model, DateTime time) {

        // Start of the first day of time's month, whatever day of the month time falls on.
        model.beginDate = ChartDataUtils.startOfDay(time.dayOfMonth().withMinimumValue()).getMillis();

        // Months are matched by their year-month text; for today's month the range ends at the end
        // of today rather than at the month's last day, and for an earlier month it runs to the
        // end of its last day.
        if (time.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
            model.endDate = ChartDataUtils.endOfDay(today).getMillis();
        } else {
            model.endDate = ChartDataUtils.endOfDay(time.dayOfMonth().withMaximumValue()).getMillis();
        }

        fetchDetail(model);
    }

    private void fetchDetail(final InValidSignDetailReqModel model) {
        service.searchInvalidSignDetails(model, new RequestService.ResultCallback<InValidSignDetailResModel>() {
            @Override
            public void onSuccess(InValidSignDetailResModel baseModel) {
                if (view == null) {
                    return;
                }
                // Offset 0 hands the whole response to showDetail, even a null one; only later
                // pages unwrap the list.
                if (model.offset == 0) {
                    view.showDetail(baseModel);
                } else {
                    // A missing body on a later page becomes an empty list, so the view still gets
                    // a showItems call.
                    if (baseModel == null) {
                        view.showItems(new ArrayList<InValidSignDetailResModel.ZcjbInvalidSignItemResModel>());
                    } else {
                        view.showItems(baseModel.list);
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (view == null) {
                    return;
                }
                // The message depends only on current connectivity; errorCode and errorMessage are
                // not shown.
                if (!NetStateHelper.isConnected()) {
                    view.showError("请检查您的网络");
                } else {
                    view.showError("网络请求失败");
                }
            }
        });
    }

    // Detaches the view and releases the request service.
    @Override
    public void refresh() {
        view = null;
        if (service != null) {
            service.disposeAll();
        }
        service = null;
    }
}
