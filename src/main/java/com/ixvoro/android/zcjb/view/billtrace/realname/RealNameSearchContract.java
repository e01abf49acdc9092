/*
 * Joins the real-name search screen to its presenter: a request model goes in, and the view gets
 * back a record list or an error message.
 */
package com.ixvoro.android.zcjb.view.billtrace.realname;

import com.ixvoro.android.zcjb.model.bean.request.RealNameRecordReqModel;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRecordResModel;

import java.util.List;

/**
 * 实名查询: the real-name records of the bills entered.
 */
public class RealNameSearchContract {

    interface ActivityContract {
        void showRecords(List<RealNameRecordResModel> records);

        void showError(String msg);
    }

    interface SitePresenter {
        void loadRecords(RealNameRecordReqModel model);
    }
}
