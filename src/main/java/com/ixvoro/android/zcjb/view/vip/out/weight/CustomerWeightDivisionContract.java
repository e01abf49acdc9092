package com.ixvoro.android.zcjb.view.vip.out.weight;

import com.ixvoro.android.zcjb.model.bean.request.CustomerOutReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;

import java.util.List;

/**
 * 客户出件分布-重量: one page of customers with their outbound count and average weight.
 */
public class CustomerWeightDivisionContract {

    interface DataView {
        void onCustomerOutLoaded(List<CustomerOutResModel> list, int totalPage, int total);

        void onLoadFailed(String msg);
    }

    interface Presenter {
        void requestCustomerOut(CustomerOutReqModel model);
    }
}
