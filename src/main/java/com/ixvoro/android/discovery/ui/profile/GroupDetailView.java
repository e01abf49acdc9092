package com.ixvoro.android.discovery.ui.profile;

import com.tencent.TIMGroupDetailInfo;

import java.util.List;

/**
 * The screen GroupProfilePresenter reports to.
 */
public interface GroupDetailView {
    void showGroupDetails(List<TIMGroupDetailInfo> groupInfos);
}
