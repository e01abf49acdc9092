/*
 * Sits between the dispatch-cost screen and RequestService. loadCustomers sends the current user's
 * site id and passes the customer list to showCustomers. loadRecords sends the request it is given
 * and always answers showRecord: with the data on success, and with null on a null result, a
 * server failure, missing data or a transport failure. release disposes the service's pending
 * requests and is called from the activity's onDestroy.
 */
package com.ixvoro.android.zcjb.activity.expressCost;

import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.ExpressCostCustomerReq;
import com.ixvoro.android.zcjb.model.bean.request.ExpressCostRecordReq;
import com.ixvoro.android.zcjb.model.bean.response.ExpressCostCustomerResp;
import com.ixvoro.android.zcjb.model.bean.response.ExpressCostRecordResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

/**
 * Des: 出件成本
 */
public class ExpressCostPresenter {

    /**
     * Set once in the constructor and never changed. Both callbacks report to this view.
     */
    private final ExpressCostContract.ExpressCostView mView;

    private final RequestService requestService;

    public ExpressCostPresenter(ExpressCostContract.ExpressCostView view) {
        mView = view;
        requestService = new RequestService();
    }


    /**
     *  Description :加载用户数据
     */
    public void loadCustomers() {
        requestCustomers();
    }

    /**
     *  Description :加载记录数据
     */
    public void loadRecords(ExpressCostRecordReq request) {
        // Each call starts a new request. Responses are handed to the view in whatever order the
        // service delivers them.
        requestService.searchExpressCostRecords(request, new RequestService.ResultCallback<ExpressCostRecordResp>() {
            @Override
            public void onSuccess(ExpressCostRecordResp result) {
                //如果view为空 直接返回 防止出现异常
                if (mView == null) {
                    return;
                }

                // A null result, a result flagged unsuccessful and a missing datas block all
                // become showRecord(null), so the view can still end its refresh. Only the first
                // two also show a toast.
                if (result == null) {
                    AppUtils.showToast("请求失败");
                    mView.showRecord(null);
                } else if (result.success) {
                    if (result.getDatas() != null) {
                        mView.showRecord(result.getDatas());
                    } else {
                        mView.showRecord(null);
                    }

                } else {
                    // The toast adds the server's Chinese error message to the generic failure
                    // text.
                    AppUtils.showToast("请求失败：" + result.errorMessageCN);
                    mView.showRecord(null);
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                // A transport failure also reports null to the view, so its refresh and waiting
                // state are cleared.
                AppUtils.showToast("获取出件成本列表失败：" + msg);
                mView.showRecord(null);
            }
        });
    }


    /**
     * Description: 请求用户列表信息
     */
    private void requestCustomers() {
        //实例化用户列表请求类
        ExpressCostCustomerReq request = new ExpressCostCustomerReq();
        //设置网点id
        request.setSiteId(AppPrefs.getInstance().getCurrentUser().id);
        // Customer failures only show a toast and never call the view. wheelItems then stays as it
        // was and the picker keeps saying the data is loading.
        requestService.getExpressCostCustomers(request, new RequestService.ResultCallback<ExpressCostCustomerResp>() {
            @Override
            public void onSuccess(ExpressCostCustomerResp result) {
                //如果view为空 直接返回 防止出现异常
                if (mView == null) {
                    return;
                }

                if (result == null) {
                    AppUtils.showToast("请求失败");
                } else if (result.success) {
                    // The list is passed on even if it is null. showCustomers ignores a null list.
                    mView.showCustomers(result.getCustomers());
                } else {
                    AppUtils.showToast("请求失败：" + result.errorMessageCN);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                //失败回调
                AppUtils.showToast("获取用户列表失败：" + msg);

            }

        });
    }


    /**
     *  Description :在 Activity 销毁时调用，释放请求服务。
     */
    public void release() {
        // Pending requests are disposed through the service. The presenter keeps no other
        // resources.
        requestService.disposeAll();


    }
}
