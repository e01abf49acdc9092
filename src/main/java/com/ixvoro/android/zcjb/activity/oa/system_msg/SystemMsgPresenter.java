/*
 * Fetches one page of unread system messages for the signed-in user and reports the outcome back
 * to the view. requestNews reads the current user from AppPrefs, URL-encodes the user name and
 * calls RequestService.getUnreadNews with the user's site code. Success and failure are forwarded
 * unchanged to onNewsLoaded and onError. refresh cancels the service's pending requests through
 * disposeAll.
 */
package com.ixvoro.android.zcjb.activity.oa.system_msg;

import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.model.bean.request.SysMsgReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;
import com.ixvoro.android.zcjb.service.RequestService;

import java.net.URLEncoder;

public class SystemMsgPresenter implements SystemMsgContract.SystemMsgView {
    SystemMsgContract.SystemMsgResultView view;
    RequestService service;

    public SystemMsgPresenter(SystemMsgContract.SystemMsgResultView view) {
        this.view = view;
        service = new RequestService();
    }

    public void requestNews(SysMsgReqModel req) {
        UserBean user = AppPrefs.getInstance().getCurrentUser();
        // Without a signed-in user, no request is made and the view gets a generic retry message
        // instead.
        if (user == null) {
            view.onError("请求失败，请重试");
            return;
        } else {
            String userName = "";
            try {
                // The name is URL-encoded as UTF-8 before it is sent. A null name makes encode
                // throw, and the catch then leaves userName empty.
                userName = URLEncoder.encode(user.userName, "UTF-8");
            } catch (Exception e) {
                // 编码失败时使用空用户名
            }
            service.getUnreadNews(req, user.siteCode, userName, new RequestService.ResultCallback<BizOANewsResModel>() {
                @Override
                public void onSuccess(BizOANewsResModel data) {
                    view.onNewsLoaded(data);
                }

                @Override
                public void onFailure(String businessCode, String toastMsg) {
                    view.onError(toastMsg);
                }
            });
        }
    }

    @Override
    public void refresh() {
        if (service != null) {
            service.disposeAll();
        }
    }
}
