/*
 * Groups the callbacks the message screen receives from its presenter (onNewsLoaded with the
 * response, or onError with a message) with the presenter's Refreshable side.
 */
package com.ixvoro.android.zcjb.activity.oa.system_msg;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;

public interface SystemMsgContract {

    interface SystemMsgResultView {
        void onNewsLoaded(BizOANewsResModel data);

        void onError(String message);
    }

    interface SystemMsgView extends Refreshable {

    }
}
