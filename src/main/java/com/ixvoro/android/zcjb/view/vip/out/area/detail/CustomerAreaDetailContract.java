/*
 * Declares the two roles of the outbound-area detail screen: the presenter takes one distribution
 * request, and the screen is answered through showDetail with the result or through showError with
 * a message.
 */
package com.ixvoro.android.zcjb.view.vip.out.area.detail;

import com.ixvoro.android.zcjb.model.bean.request.CustomerOutDistributionReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;

/**
 * 出件地区详情: one customer's outbound count per destination province.
 */
public class CustomerAreaDetailContract {

    interface ActivityContract {
        void showDetail(CustomerOutResModel model);

        void showError(String error);
    }

    interface SitePresenter {
        void requestDistribution(CustomerOutDistributionReqModel model);

        void detach();
    }
}
