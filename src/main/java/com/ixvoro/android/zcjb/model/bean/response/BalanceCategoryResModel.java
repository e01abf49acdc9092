/*
 * Nests a balance summary: vo carries totals plus two SettlementCategory lists, and each category
 * lists SiteBalanceType entries with a sum and a type name.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class BalanceCategoryResModel extends BizResponse {
    public Vo vo;

    /**
     * Vo is a non-static inner class, unlike the two static classes below, so creating one
     * requires an enclosing BalanceCategoryResModel instance.
     */
    public class Vo {
        public double income;
        public double outcome;
        public List<SettlementCategory> settlementCategoryList;
        public List<SettlementCategory> fineCategoryList;
        public double deposit;//保证金
        public double withdrawal; //可提现
    }

    public static class SettlementCategory {
        public String categoryName;
        public double categorySum;
        public boolean isPositive;
        public List<SiteBalanceType> siteBalaceTotalTypeVos;
    }

    public static class SiteBalanceType {
        public double sum;
        public String typeName;
    }
}
