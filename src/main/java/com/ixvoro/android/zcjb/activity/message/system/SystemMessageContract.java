package com.ixvoro.android.zcjb.activity.message.system;

import com.ixvoro.android.zcjb.activity.base.ContextProvider;
import com.ixvoro.android.zcjb.activity.base.Dismissible;
import com.ixvoro.android.zcjb.model.bean.response.GoodsApplyDetailResp;
import com.ixvoro.android.zcjb.model.bean.response.SystemMessageResModel;

/**
 * Links the system message presenter to its view. Every request outcome, success or failure, is
 * reported back through View.
 */
interface SystemMessageContract {

  interface Presenter extends Dismissible {

  }

  interface View extends ContextProvider {

    void showMessages(SystemMessageResModel resp);

    void showApplyDetail(GoodsApplyDetailResp applyDetailResp, String applyCode);

    void showError(String errorMessage);

  }

}
