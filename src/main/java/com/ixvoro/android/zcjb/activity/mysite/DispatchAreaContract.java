/*
 * Pairs the dispatch-area screen with its presenter: the presenter loads the site's area and
 * reports either one area or an error to the view.
 */
package com.ixvoro.android.zcjb.activity.mysite;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.DispatchAreaResModel;

public interface DispatchAreaContract {

    interface View {
        void showDispatchArea(DispatchAreaResModel.DispatchArea dispatchAreaResModel);

        void showError(String error);
    }

    interface Presenter extends Refreshable {
        void loadDispatchArea();
    }
}
