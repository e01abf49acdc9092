/*
 * Pairs a presenter, which only adds refresh, with a view that receives courier info, a monthly
 * sign count or an error message.
 */
package com.ixvoro.android.zcjb.activity.courier.detail.courier;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;

public interface CourierContract {

    interface Presenter extends Refreshable {
    }

    interface View {
        /**
         * 显示快递员信息
         */
        void showCourierInfo(CourierInfoUIBean courierInfoBean);

        /**
         * 显示当月总件量
         */
        void  showSignCount(Long count);


        /**
         * The presenter calls this when no cached record is found, when a request returns nothing,
         * and when a request fails.
         */
        void showError(String message);
    }
}
