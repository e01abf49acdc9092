/*
 * Fetches the key for the college page and hands it to the view. fetchKey asks the RequestService
 * for a key; on success it passes result.data to the view's loadUrl, and on failure it shows a
 * toast asking the user to log in again. refresh disposes of every request the service holds.
 */
package com.ixvoro.android.zcjb.activity.bestCollege;

import com.ixvoro.android.zcjb.model.bean.response.BestCollegeKeyResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

public class BestCollegePresenter implements BestCollegeContract.BestCollegePresenterContract{
    private BestCollegeContract.BestCollegeViewContract view;
    private RequestService keyService;

    public BestCollegePresenter(BestCollegeContract.BestCollegeViewContract view) {
        this.view = view;
        this.keyService = new RequestService();
    }

    @Override
    public void refresh() {
        if (keyService != null) {
            keyService.disposeAll();
        }
    }

    public void fetchKey() {
        keyService.generateBestCollegeKey(new RequestService.ResultCallback<BestCollegeKeyResModel>(){
            @Override
            public void onSuccess(BestCollegeKeyResModel result) {
                // A null result ends the callback silently, so the view never loads a page and no
                // message is shown.
                if (result == null) {
                    return;
                }

                view.loadUrl(result.data);
            }

            @Override
            public void onFailure(String errorCode, String errorStr) {
                AppUtils.showToast("获取key失败，请退出重新登录再尝试");
            }
        });
    }
}
