/*
 * Pairs the courier list screen with its presenter. The view takes full lists, search results or
 * an error text, and the presenter adds nothing beyond the Refreshable contract.
 */
package com.ixvoro.android.zcjb.activity.courier.courierlist;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;

import java.util.List;

public interface CourierListContract {
    interface View {
        void showCouriers(List<CourierInfoUIBean> data);
        void showSearchResults(List<CourierInfoUIBean> data);
        void showError(String e);
    }

    interface Presenter extends Refreshable {

    }
}
