/*
 * Declares the contract between the finance-analysis presenter and its view: the presenter adds
 * nothing beyond Refreshable, and the view receives the income, expense and fine category lists
 * plus the response's vo, or an error signal.
 */
package com.ixvoro.android.zcjb.activity.financeAnalysis;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel;

import java.util.List;

public interface FinanceAnalysisContract {
    interface Presenter extends Refreshable {

    }

    interface View {
        void showCategories(List<BalanceCategoryResModel.SettlementCategory> positiveCategories, List<BalanceCategoryResModel.SettlementCategory> negativeCategories, List<BalanceCategoryResModel.SettlementCategory> fineCategories, BalanceCategoryResModel.Vo vo);

        void onError();
    }
}
