package com.ixvoro.android.zcjb.activity.oa;

import com.ixvoro.android.zcjb.activity.base.BasePresenter;
import com.ixvoro.android.zcjb.activity.nonOaMessage.NonOaListContract;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;

public interface OAContract {


    /**
     * One view receives both the OA news results and the non-OA list calls inherited from
     * ListView.
     */
    interface OAListView extends NonOaListContract.ListView {

        void showNews(BizOANewsResModel news);

        void showError(String error);
    }

    interface OAPageView extends BasePresenter {

    }
}
