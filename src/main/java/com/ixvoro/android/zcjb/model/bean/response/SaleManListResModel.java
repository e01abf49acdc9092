/*
 * Response listing salesmen. Each SaleMan is a WheelItem that is labelled by employeeName and
 * keyed by its String id, which getStringCode returns unchanged.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;

import java.util.List;

public class SaleManListResModel extends BizResponse {
    public List<SaleMan> voList;

    public static class SaleMan implements WheelItem {
        public String employeeCode;
        public String employeeName;
        public String id;

        @Override
        public String getNameOne() {
            return employeeName;
        }

        /**
         * Returns 0 for every salesman, so the only identifying code is the String id passed
         * through getStringCode.
         */
        public int getIntCode() {
            return 0;
        }

        @Override
        public String getStringCode() {
            return id;
        }

        @Override
        public String getNameTwo() {
            // Returns the empty string rather than null, so there is no second name to show.
            return "";
        }
    }
}
