/*
 * Splits voList into a summary row and detail rows: the first element is treated as the total and
 * every later element as a list row.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.ArrayList;
import java.util.List;

public class CustomerOutBoundCountResModel extends BizResponse {
    public List<CustomerOrderModel> voList;

    public List<CustomerOrderModel> getListData() {
        List<CustomerOrderModel> listData = new ArrayList<>();
        listData.clear();
        if (voList != null && voList.size() > 0) {
            listData.addAll(voList);
            // Drops the copy's first element, so a 3-item voList yields its last 2 and a 1-item
            // list yields an empty list; null or empty voList returns null below.
            listData.remove(0);
            return listData;
        }
        return null;
    }

    public CustomerOrderModel getTotalData() {
        CustomerOrderModel totalData = null;
        if (voList != null && voList.size() >= 1) {
            totalData = voList.get(0);
        }
        // Falls back to a zero-filled row, so this method never returns null.
        if (totalData == null) {
            totalData = new CustomerOrderModel();
            totalData.percent = 0.00;
            totalData.count = 0;
        }
        return totalData;
    }

    public static class CustomerOrderModel {
        public long id;
        public String name;
        public double percent;
        public long count;
    }
}
