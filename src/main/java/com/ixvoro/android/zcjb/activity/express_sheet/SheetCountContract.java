/*
 * Deprecated contract for the store-detail count screen. The View, a ContextProvider, receives the
 * detail model; the Presenter, a Dismissible, offers one load call.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import com.ixvoro.android.zcjb.activity.base.ContextProvider;
import com.ixvoro.android.zcjb.activity.base.Dismissible;
import com.ixvoro.android.zcjb.model.bean.response.SheetCountStoreDetailResModel;

@Deprecated
public class SheetCountContract {

    interface View extends ContextProvider {

        /**
         * Receives null when loading fails.
         */
        void showStoreDetail(SheetCountStoreDetailResModel resModel);
    }

    interface Presenter extends Dismissible {

        void loadStoreDetail();
    }
}
