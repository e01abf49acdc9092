/*
 * Defines the callbacks the presenter reports index results through, and the base interface the
 * presenter implements.
 */
package com.ixvoro.android.zcjb.activity.indexes;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.IndexesResModel;

public interface IndexesContract {

    interface IndexesView {
        /**
         * 数据
         *
         * @param respModel 返回结果
         * @param isDay     是否日数据，用于页面是否显示总分、排名
         */
        void showIndexes(IndexesResModel respModel, boolean isDay);

        /**
         * 空数据
         */
        void showEmpty();
    }

    /**
     * Adds nothing to Refreshable; IndexesPresenter implements it for refresh, which calls
     * disposeAll on its request service.
     */
    interface IndexesBaseView extends Refreshable {

    }
}
