/*
 * Declares the two roles of the invalid-sign detail screen: the View receives a full first-page
 * result, a further page of items, or an error text, and the Presenter only inherits Refreshable.
 */
package com.ixvoro.android.zcjb.activity.operation.invalidsign.detail;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.InValidSignDetailResModel;

import java.util.List;

public interface InValidSignDetailContract {
    interface View {

        void showDetail(InValidSignDetailResModel baseModel);

        void showItems(List<InValidSignDetailResModel.ZcjbInvalidSignItemResModel> items);

        void showError(String errorMsg);

    }

    interface Presenter extends Refreshable {

    }
}
