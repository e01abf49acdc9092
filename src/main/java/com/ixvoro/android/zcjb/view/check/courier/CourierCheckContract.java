package com.ixvoro.android.zcjb.view.check.courier;

import com.ixvoro.android.zcjb.model.bean.request.CourierCheckReqDetailBean;
import com.ixvoro.android.zcjb.model.bean.response.CourierCheckDetailResBean;

/**
 * 业务员考核: each courier's dispatch and on-time sign figures of a day.
 */
public class CourierCheckContract {

    interface View {
        void onDetailLoaded(CourierCheckDetailResBean data);

        void onLoadFailed(String message);
    }

    interface Presenter {
        void loadCourierCheckDetail(CourierCheckReqDetailBean bean);
    }
}
