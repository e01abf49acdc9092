/*
 * Defines the contract between the second-site chart screen and its presenter: the presenter loads
 * records for a time range and a numeric data type, and the view receives either a list of items
 * or a message.
 */
package com.ixvoro.android.zcjb.activity.operation.second.pie;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ValidSignDetailResModel;

import java.util.List;

public interface SecondSitePieChartContract {
	interface Presenter extends Refreshable {
		void loadBills(ZcjbSiteBillReqBean beginDate, int dataType);
	}

	interface View {
		void showMessage(String msg);

		void showSignDetails(List<ValidSignDetailResModel.ValidSignItemResModel> dataList);
	}
}
