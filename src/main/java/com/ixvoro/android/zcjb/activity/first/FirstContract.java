/*
 * Pairs the first page's presenter with its view: the view receives the assembled page data bean
 * and the menu tree, on top of the inherited system-message result callbacks.
 */
package com.ixvoro.android.zcjb.activity.first;

import com.ixvoro.android.zcjb.activity.bean.FirstFragmentUIBean;
import com.ixvoro.android.zcjb.activity.oa.system_msg.SystemMsgContract;
import com.ixvoro.android.zcjb.model.bean.response.MenuResModel;

public interface FirstContract {
    interface Presenter extends SystemMsgContract.SystemMsgView {

    }

    interface View extends SystemMsgContract.SystemMsgResultView{
        void showFirstData(FirstFragmentUIBean uiBean);
        void showMenu(MenuResModel menuResModel);
    }
}
