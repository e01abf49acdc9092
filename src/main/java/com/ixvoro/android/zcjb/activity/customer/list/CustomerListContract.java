/*
 * Pairs a presenter that fetches one page of customers for a search keyword and offset with a view
 * that either replaces its shown list or appends to it.
 */
package com.ixvoro.android.zcjb.activity.customer.list;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.CustomerListResModel;

import java.util.List;

public interface CustomerListContract {


    public interface CustomerListPresenter extends Refreshable {
        void loadCustomers(String searchKeyword, int pageOffset);

    }

    public interface CustomerListView {

        void showCustomers(List<CustomerListResModel.CustomerResModel> customerResModelList);
        void appendCustomers(List<CustomerListResModel.CustomerResModel> customerResModelList);


    }

}
