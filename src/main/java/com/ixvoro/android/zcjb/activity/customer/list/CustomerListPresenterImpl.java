/*
 * Turns each load call into a CustomerListReq, sends it through its own RequestService and routes
 * the answer to the view. A page asked for at offset 0 replaces the list and a later offset
 * appends. Any failure or unsuccessful result shows an empty list after a toast. refresh is the
 * teardown hook the fragment calls from onDestroy.
 */
package com.ixvoro.android.zcjb.activity.customer.list;

import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.request.CustomerListReq;
import com.ixvoro.android.zcjb.model.bean.response.CustomerListResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerListPresenterImpl implements CustomerListContract.CustomerListPresenter {

    private final CustomerListContract.CustomerListView view;
    private final RequestService customerService;

    public CustomerListPresenterImpl(CustomerListContract.CustomerListView view) {
        this.view = view;
        this.customerService = new RequestService();
    }

    @Override
    public void loadCustomers(String searchKeyword, final int pageOffset) {
        CustomerListReq customerListReq = new CustomerListReq();
        customerListReq.setCusNameOrPhone(searchKeyword);
        customerListReq.setOffset(pageOffset);
        customerService.searchCustomerList(customerListReq, new RequestService.ResultCallback<CustomerListResModel>() {
            @Override
            public void onSuccess(CustomerListResModel result) {
                if (view == null){
                    return;
                }
                // A null result or a false success flag counts as failure at any offset, so even a
                // failed load-more clears the shown list.
                if (result == null || !result.success) {
                    AppUtils.showToast("请求失败");
                    view.showCustomers(new ArrayList<>());
                } else if (pageOffset==0){
                    if (result.data == null || result.data.size() == 0) {
                        view.showCustomers(new ArrayList<>());
                    } else {
                        // The data is copied into a fresh list before it is handed to the view.
                        List<CustomerListResModel.CustomerResModel> customerResModelList = new ArrayList<>(result.data);
                        view.showCustomers(customerResModelList);
                    }
                }else {
                    if (result.data == null || result.data.size() == 0) {
                        view.appendCustomers(new ArrayList<>());
                    } else {
                        List<CustomerListResModel.CustomerResModel> customerResModelList = new ArrayList<>(result.data);
                        view.appendCustomers(customerResModelList);
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                AppUtils.showToast(errMsg);
                view.showCustomers(new ArrayList<>());
                DevLog.error("CustomerListPresenter", "获取客户列表错误：" + errMsg);
            }
        });
    }

    @Override
    public void refresh() {
        // Calls disposeAll on the service created in the constructor, which is held only by this
        // presenter.
        customerService.disposeAll();
    }
}
