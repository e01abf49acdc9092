/*
 * Loads the app menu tree on each load call and keeps the names of its items, which hasPermission
 * then looks up by exact match.
 */
package com.ixvoro.android.zcjb.view.vip;

import com.ixvoro.android.zcjb.model.bean.response.MenuResModel;
import com.ixvoro.android.zcjb.service.RequestService;

import java.util.HashSet;
import java.util.Set;

public class VipPresenter implements VipContract.Presenter {
    private final VipContract.View view;
    private final RequestService service = new RequestService();
    /**
     * Names of the menu items the account may use; empty until load() succeeds.
     */
    private final Set<String> codes = new HashSet<>();

    public VipPresenter(VipContract.View view) {
        this.view = view;
    }

    @Override
    public void load() {
        service.getAppMenuTree(new RequestService.ResultCallback<MenuResModel>() {
            @Override
            public void onSuccess(MenuResModel model) {
                // The set is cleared only on success, so a failed reload keeps the previous names.
                // Only entries directly in model.items are collected.
                codes.clear();
                if (model != null && model.items != null) {
                    for (MenuResModel.MenuItem item : model.items) {
                        codes.add(item.name);
                    }
                }
                view.onRequestComplete();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                view.onRequestError(msg);
            }
        });
    }

    @Override
    public boolean hasPermission(String code) {
        // Before the first successful load, this returns false for every code.
        return codes.contains(code);
    }
}
