/*
 * Reply whose data object carries three long totals and two lists of ValidChartBean points,
 * validSign and invalidSign.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class ValidDetailResModel extends BizResponse {
    public ValidAndInvalidData data;

    /**
     * Declared as a non-static inner class, so each instance holds a reference to an enclosing
     * ValidDetailResModel.
     */
    public class ValidAndInvalidData {
        //       本年总签收量除以总发出量的平均值
        public long yearValidSignNum;
        //    有效率
        public List<ValidChartBean> validSign;
        //       总签收量
        public long totalValidSignNum;
        //       签收量
        public List<ValidChartBean> invalidSign;
        //       总发出量
        public long totalInValidSignNum;

    }
}
