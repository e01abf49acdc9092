package com.ixvoro.android.zcjb.view.operation.illegal.detail;

import com.ixvoro.android.zcjb.model.bean.request.IllegalUsedBillDetailReqBean;

import java.util.List;

/**
 * 违规使用明细: the bill codes of one kind of illegal use, page by page.
 */
public class IllegalDetailContract {

    interface ActivityContract {
        void onBillsLoaded(List<String> bills, int totalPage);

        void onMoreBillsLoaded(List<String> items);

        void onLoadFailed(String message);
    }

    interface Presenter {
        void loadBills(IllegalUsedBillDetailReqBean req);
    }
}
