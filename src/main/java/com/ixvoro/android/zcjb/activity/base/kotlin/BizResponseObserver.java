/*
 * RxJava observer base that casts each emitted item to the response type and checks its code. Code
 * 70001 makes the last activity in ActivityStack's list show the site-lock screen. The remaining
 * Observer callbacks are left to subclasses.
 */
package com.ixvoro.android.zcjb.activity.base.kotlin;

import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.model.bean.BizResponse;

import io.reactivex.Observer;

public abstract class BizResponseObserver<T extends BizResponse> implements Observer {

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object bizResponse) {
        handleResponse((T) bizResponse);
    }

    public void handleResponse(T response) {
        // Calling equals on the literal gives false, not an exception, when code is null.
        if ("70001".equals(response.code)) {
            BaseActivity activity = ActivityStack.getInstance().getActivities().getLast();
            if (activity != null) {
                activity.showSiteLockDialog();
            }
        }
    }

}
