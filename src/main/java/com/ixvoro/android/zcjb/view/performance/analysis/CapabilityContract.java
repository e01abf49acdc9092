/*
 * The presenter loads the salesman list and then one salesman's analysis. The view gets the list,
 * a plain notice, an error, or the radar scores with their records in a single call. The presenter
 * also takes refresh from Refreshable.
 */
package com.ixvoro.android.zcjb.view.performance.analysis;

import android.content.Context;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.request.SaleManAnalysisReqModel;
import com.ixvoro.android.zcjb.model.bean.response.RadarResModel;
import com.ixvoro.android.zcjb.model.bean.response.SaleManListResModel;
import com.ixvoro.android.zcjb.model.bean.response.SaleManRecordResModel;

import java.util.List;

/**
 * Pairs the capability analysis tab with its presenter.
 */
public interface CapabilityContract {
    interface CapabilityView {
        void showMessage(String message);

        void showSaleMen(List<SaleManListResModel.SaleMan> saleMen);

        void showError(String error);

        /**
         * Scores and records arrive together, so both parts of the tab are drawn from one answer.
         */
        void showAnalysis(List<RadarResModel.Analysis> analysis, List<SaleManRecordResModel.Entity> records);

        Context getHostContext();
    }

    interface Presenter extends Refreshable {
        void loadSaleMen();

        void loadAnalysis(SaleManAnalysisReqModel req);
    }
}
