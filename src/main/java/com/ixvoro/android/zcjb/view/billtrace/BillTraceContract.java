/*
 * Pairs the bill trace screen with its presenter: the presenter queries by bill code, and the view
 * receives either the trace bean or a failure message.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import com.ixvoro.android.zcjb.model.bean.request.BillBasicInfoReqBean;
import com.ixvoro.android.zcjb.view.bean.BillTraceActivityUIBean;

/**
 * 运单追踪: a bill's information and its route.
 */
public class BillTraceContract {

    interface BillTraceView {
        void onQuerySuccess(BillTraceActivityUIBean billTrace);

        void onQueryFail(String msg);
    }

    interface Presenter {
        void queryBillTrace(String billCode);

        void destroy();
    }
}
