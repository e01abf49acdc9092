package com.ixvoro.android.zcjb.view.vip.out.area;

import com.ixvoro.android.zcjb.model.bean.request.CustomerOutReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;

import java.util.List;

/**
 * 客户出件分布-地区: one page of customers with the number of provinces they send to.
 */
public class CustomerAreaDivisionContract {

    interface View {
        void onDataLoaded(List<CustomerOutResModel> items, int totalPages, int totalCustomer);

        void onLoadError(String msg);
    }

    interface Presenter {
        void requestData(CustomerOutReqModel reqModel);
    }
}
