/*
 * Pairs the view callback that receives a key with a presenter type that adds nothing beyond
 * BasePresenter.
 */
package com.ixvoro.android.zcjb.activity.bestCollege;

import com.ixvoro.android.zcjb.activity.base.BasePresenter;

public interface BestCollegeContract {
    interface BestCollegeViewContract {
        void loadUrl(String key);
    }

    interface BestCollegePresenterContract extends BasePresenter {
    }
}
