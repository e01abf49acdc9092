/*
 * Connects the sheet count view to its presenter: the presenter loads counts for a sheet type, and
 * the view shows the result and supplies its host Context.
 */
package com.ixvoro.android.zcjb.view.express_sheet;

import android.content.Context;

import com.ixvoro.android.zcjb.model.bean.response.SheetCountDetailResModel;

/**
 * 电子面单余量 by second-level site, courier or customer.
 */
public class ExpressSheetCommunalContract {

    interface ExpressSheetCommunalView {
        void showSheetCount(SheetCountDetailResModel model);

        Context getHostContext();
    }

    interface ExpressSheetCommunalPresenter {
        void loadSheetCount(String sheetType);
    }
}
