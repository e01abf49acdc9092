package com.ixvoro.android.zcjb.view.vip;

/**
 * 大客户: the permission codes of the value-added pages come with the app menu tree.
 */
public class VipContract {

    interface View {
        void onRequestComplete();

        void onRequestError(String errMsg);
    }

    interface Presenter {
        void load();

        boolean hasPermission(String code);
    }
}
