/*
 * Pairs the customer weight-distribution screen with its presenter: query sends one request model,
 * and the view receives either the distribution answer or an error text.
 */
package com.ixvoro.android.zcjb.view.vip.customer;

import com.ixvoro.android.zcjb.model.bean.request.CustomerOutDistributionReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutDistributionResModel;

/**
 * 客户出件重量分布: one customer's outbound parcels per weight interval.
 */
public class CustomerOutContract {

    interface View {
        void showResult(CustomerOutDistributionResModel outWeightDistributeModel);

        void showError(String err);
    }

    interface Presenter {
        void query(CustomerOutDistributionReqModel vo);
    }
}
