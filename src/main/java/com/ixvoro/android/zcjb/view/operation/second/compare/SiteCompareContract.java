package com.ixvoro.android.zcjb.view.operation.second.compare;

import androidx.collection.ArrayMap;
import com.ixvoro.android.zcjb.activity.bean.SiteCompareUIBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;

import java.util.List;

/**
 * 多站点比较: the outbound counts of the chosen second-level sites, day by day or month by month.
 */
public class SiteCompareContract {

    interface SiteCompareCallback {
        void onSitesLoaded(ArrayMap<String, SiteCompareUIBean> datas);

        void onLoadFailed(String message);

        int getDateType();

        String getCurrentDate();
    }

    interface Presenter {
        void loadData(ZcjbSiteBillReqBean req, int pageIndex, int dataType);
    }
}
