/*
 * Splits a balance-category response into income and expense groups, totals the fine categories,
 * and passes everything to the view. loadBalanceCategory sends the request through RequestService.
 * On success the callback rebuilds the lists and calls view.showCategories once. On failure it
 * shows a toast and calls view.onError. refresh only calls disposeAll on the service, so loading
 * again means calling loadBalanceCategory again.
 */
package com.ixvoro.android.zcjb.activity.financeAnalysis;

import com.ixvoro.android.zcjb.model.bean.request.BalanceCategoryReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceCategoryPresenter implements FinanceAnalysisContract.Presenter {

    private FinanceAnalysisContract.View view;
    private RequestService service;

    /**
     * Package-private; each presenter creates its own RequestService, which refresh later
     * disposes, and keeps the view with no null checks, so the view must be non-null.
     */
    BalanceCategoryPresenter(FinanceAnalysisContract.View view) {
        this.view = view;
        this.service = new RequestService();
    }

    public void loadBalanceCategory(final BalanceCategoryReqModel model) {
        service.searchBalanceCategory(model, new RequestService.ResultCallback<BalanceCategoryResModel>() {
            @Override
            public void onSuccess(BalanceCategoryResModel response) {
                // A null response or vo ends the callback silently: the view is neither updated
                // nor told of an error.
                if (response == null || response.vo == null) {
                    return;
                }

                // 收入，支出是根据结算 的金额正负值划分的
                List<BalanceCategoryResModel.SettlementCategory> positiveCategories = new ArrayList<>();
                List<BalanceCategoryResModel.SettlementCategory> negativeCategories = new ArrayList<>();
                // 通过金额的正负值区分收入支出，金额绝对值没有参与收入支出的比较
                if (response.vo.settlementCategoryList != null && response.vo.settlementCategoryList.size() > 0) {
                    for (BalanceCategoryResModel.SettlementCategory settlementCategory : response.vo.settlementCategoryList) {
                        // Each source category yields two fresh copies with the same name and
                        // empty item lists, so the response's category objects stay unchanged,
                        // while the item objects are shared with the response.
                        BalanceCategoryResModel.SettlementCategory positiveCategory = new BalanceCategoryResModel.SettlementCategory();
                        positiveCategory.categoryName = settlementCategory.categoryName;
                        positiveCategory.siteBalaceTotalTypeVos = new ArrayList<>();
                        BalanceCategoryResModel.SettlementCategory negativeCategory = new BalanceCategoryResModel.SettlementCategory();
                        negativeCategory.categoryName = settlementCategory.categoryName;
                        negativeCategory.siteBalaceTotalTypeVos = new ArrayList<>();
                        if (settlementCategory.siteBalaceTotalTypeVos != null && settlementCategory.siteBalaceTotalTypeVos.size() > 0) {
                            for (BalanceCategoryResModel.SiteBalanceType balanceType : settlementCategory.siteBalaceTotalTypeVos) {
                                // Zero counts as income. Example: items +100, 0 and -40 add 100 to
                                // the income copy, which holds two items, and 40 to the expense
                                // copy, which holds one.
                                if (balanceType.sum >= 0) {
                                    positiveCategory.categorySum += balanceType.sum;
                                    positiveCategory.siteBalaceTotalTypeVos.add(balanceType);
                                } else {
                                    // The item's sum is overwritten in place with its absolute
                                    // value, so after this both the expense list and the response
                                    // hold 40 rather than -40.
                                    balanceType.sum = Math.abs(balanceType.sum);
                                    negativeCategory.categorySum += balanceType.sum;
                                    negativeCategory.siteBalaceTotalTypeVos.add(balanceType);
                                }
                            }
                        }
                        // A copy is kept only if it received an item: a category with only
                        // negative items appears in the expense list alone, and one with no items
                        // in neither list.
                        if (positiveCategory.siteBalaceTotalTypeVos.size() > 0) {
                            positiveCategories.add(positiveCategory);
                        }
                        if (negativeCategory.siteBalaceTotalTypeVos.size() > 0) {
                            negativeCategories.add(negativeCategory);
                        }
                    }
                }

                // 奖惩：累加金额，记录正负后取绝对值
                if (response.vo.fineCategoryList != null && response.vo.fineCategoryList.size() > 0) {
                    for (BalanceCategoryResModel.SettlementCategory fineCategory : response.vo.fineCategoryList) {
                        // A null siteBalaceTotalTypeVos adds nothing. Sums are added onto the
                        // incoming categorySum. Example: items +50 and -80 give -30, so isPositive
                        // is false and the sum becomes 30. A zero total also counts as not
                        // positive.
                        if (fineCategory.siteBalaceTotalTypeVos != null) {
                            for (BalanceCategoryResModel.SiteBalanceType balanceType : fineCategory.siteBalaceTotalTypeVos) {
                                fineCategory.categorySum += balanceType.sum;
                            }
                        }
                        fineCategory.isPositive = fineCategory.categorySum > 0 ? true : false;
                        fineCategory.categorySum = Math.abs(fineCategory.categorySum);
                    }
                }
                // Runs even when both split lists are empty; the fine categories are the
                // response's own list, already changed in place above.
                view.showCategories(positiveCategories, negativeCategories, response.vo.fineCategoryList, response.vo);
            }

            @Override
            public void onFailure(String code, String message) {
                // The server message is shown as a toast before view.onError is called.
                AppUtils.showToast(message);
                view.onError();
            }
        });
    }

    @Override
    public void refresh() {
        // service is always set by the constructor; disposeAll is the only effect of refresh.
        if(service!=null){
            service.disposeAll();
        }
    }
}
