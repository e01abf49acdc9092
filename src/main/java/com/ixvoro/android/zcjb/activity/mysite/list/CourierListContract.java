/*
 * Defines the two sides of the site courier list screen: the presenter loads salesmen for a site
 * code, and the view receives either the list or an error message.
 */
package com.ixvoro.android.zcjb.activity.mysite.list;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;

import java.util.List;

public interface CourierListContract {
    interface View {
        void showSalesMen(List<SalesManResModel> salesMen);

        /**
         * 显示错误信息
         *
         * @param message 错误信息
         */
        void showError(String message);
    }

    interface Presenter extends Refreshable {
        void loadSalesMen(String siteCode);
    }
}
