/*
 * Links the courier detail screen to its presenter; besides the day list and errors, the view must
 * show a dialog when a request names no courier, raised before anything is sent.
 */
package com.ixvoro.android.zcjb.view.check.courier.detail;

import android.text.TextUtils;
import com.ixvoro.android.zcjb.model.bean.request.CourierCheckReqDetailBean;
import com.ixvoro.android.zcjb.view.bean.CourierCheckDetailItemUIBean;

import java.util.List;

/**
 * 业务员考核详情: one courier's figures day by day.
 */
public class CourierCheckDetailContract {

    interface ActivityContract {
        void showDetails(List<CourierCheckDetailItemUIBean> items);

        void showError(String msg);

        void showMissingCourierDialog();
    }

    interface SitePresenter {
        void loadDetail(CourierCheckReqDetailBean request, int refreshFlag);
    }
}
