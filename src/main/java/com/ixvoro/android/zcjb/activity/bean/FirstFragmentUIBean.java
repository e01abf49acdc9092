/*
 * Carries the values a home screen shows, mostly preformatted strings plus a few numbers and
 * flags. arrivalList and dispatchList hold ArrivalPortItemModel entries. getArrivalCount and
 * getDispatchCount each fold one list into a single total by adding every entry's count, so
 * callers need not walk the lists.
 */
package com.ixvoro.android.zcjb.activity.bean;

import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortItemModel;
import com.ixvoro.android.zcjb.model.bean.response.IndexItem;

import java.util.ArrayList;
import java.util.List;

public class FirstFragmentUIBean {
    public String siteName;
    public String sheetCount;
    public String todayOut;
    public String todayDisp;
    public String todayUnSign;
    public String waitCollect;
    public double balance;
    public String alertMoney;
    public String keep;
    public String yesterdayOutCount;
    public float yesterdayOutPercent;

    /**
     * Defaults to false until set; canRecharge below works the same way.
     */
    public boolean isOpen = false;
    public String yesterdayDisp;
    public long yesterdayDispatchCount;
    public String yesterdayProblemCount;

    public String signRate;
    public String validSignAmount;
    public String invalidSignAmount;
    public long yesterdaySignCount;
    public int yesterdaySignPercent;
    public String unRealCount;
    public String billNoIntercept;

    public ArrayList<ArrivalPortItemModel> arrivalList;

    public ArrayList<ArrivalPortItemModel> dispatchList;

    public List<IndexItem> indexItemList;

    public boolean canRecharge = false;

    public double yesterdayWithhold;

    public int getArrivalCount() {
        int arrivedCount = 0;
        // A null or empty list gives 0; counts 3 and 5 give 8. The int sum wraps past
        // Integer.MAX_VALUE.
        if (arrivalList != null && !arrivalList.isEmpty()) {
            for (ArrivalPortItemModel arrivalPortItemModel : arrivalList) {
                arrivedCount += arrivalPortItemModel.count;
            }
        }
        return arrivedCount;
    }

    public int getDispatchCount() {
        int dispatchedCount = 0;
        // Same rule as getArrivalCount, applied to dispatchList.
        if (dispatchList != null && !dispatchList.isEmpty()) {
            for (ArrivalPortItemModel arrivalPortItemModel : dispatchList) {
                dispatchedCount += arrivalPortItemModel.count;
            }
        }
        return dispatchedCount;
    }

}
