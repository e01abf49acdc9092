/*
 * Home screen figures for one site: balance and recharge state, yesterday's counts and rates,
 * today's counts as text, index items, and arrival and dispatch port lists. Most values are
 * display text; only the two count getters compute anything, and they derive totals from the
 * lists.
 */
package com.ixvoro.android.zcjb.view.bean;

import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortItemModel;
import com.ixvoro.android.zcjb.model.bean.response.IndexItem;

import java.util.ArrayList;
import java.util.List;

public class FirstFragmentUIBean {
    public String siteName;
    public boolean canRecharge = false;
    public double balance;
    public String keep;
    public String alertMoney;
    public double yesterdayWithhold;

    /**
     * Adds up count over arrivalList and returns 0 when the list is null or empty; for example
     * entries with counts 3 and 5 give 8.
     */
    public int getArrivalCount() {
        int result = 0;
        if (arrivalList == null || arrivalList.isEmpty()) {
            return result;
        }
        for (ArrivalPortItemModel itemModel : arrivalList) {
            result += itemModel.count;
        }
        return result;
    }

    /**
     * Same summing over dispatchList, which holds the same ArrivalPortItemModel type, with 0 for a
     * null or empty list.
     */
    public int getDispatchCount() {
        int result = 0;
        if (dispatchList == null || dispatchList.isEmpty()) {
            return result;
        }
        for (ArrivalPortItemModel itemModel : dispatchList) {
            result += itemModel.count;
        }
        return result;
    }

    public ArrayList<ArrivalPortItemModel> arrivalList;

    public ArrayList<ArrivalPortItemModel> dispatchList;

    public long yesterdayDispatchCount;
    public long yesterdaySignCount;
    public String yesterdayOutCount;

    public float yesterdayOutPercent;
    public int yesterdaySignPercent;

    public String yesterdayProblemCount;

    public String unRealCount;
    public boolean isOpen = false;
    public List<IndexItem> indexItemList;

    public String sheetCount;
    public String validSignAmount;
    public String invalidSignAmount;
    public String signRate;
    public String todayDisp;
    public String todayUnSign;
    public String todayOut;
    public String yesterdayDisp;
    public String waitCollect;
}
