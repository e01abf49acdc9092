/*
 * Defines how the dispatch list screen and its presenter talk: the view gets either a loaded UI
 * bean or an error string, and the presenter, which is also Refreshable, takes a date and loads
 * from a salesman list request.
 */
package com.ixvoro.android.zcjb.activity.courier.dispatchlist;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.DispatchListActivityUIBean;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanListReqBean;

import org.joda.time.DateTime;

public interface DispatchListContract {

    interface DispatchListView {
        void showList(DispatchListActivityUIBean data);
        void showError(String err);
    }


    interface DispatchListPresenterOps extends Refreshable {
        void setDate(DateTime date);
        void loadDispatchList(SalesmanListReqBean reqBean);
    }
}
