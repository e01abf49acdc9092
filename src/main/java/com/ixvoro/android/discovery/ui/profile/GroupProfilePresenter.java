package com.ixvoro.android.discovery.ui.profile;

import android.util.Log;

import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * Loads the details of groups: full details for a member, the public information otherwise.
 */
public class GroupProfilePresenter implements TIMValueCallBack<List<TIMGroupDetailInfo>> {
    private static final String TAG = "GroupProfilePresenter";

    private final GroupDetailView view;
    private final List<String> groupIds;
    private final boolean isInGroup;

    public GroupProfilePresenter(GroupDetailView view, List<String> groupIds, boolean isInGroup) {
        this.view = view;
        this.groupIds = groupIds;
        this.isInGroup = isInGroup;
    }

    public void load() {
        if (isInGroup) {
            TIMGroupManager.getInstance().getGroupDetailInfo(groupIds, this);
        } else {
            TIMGroupManager.getInstance().getGroupPublicInfo(groupIds, this);
        }
    }

    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "get group info failed: " + i + " " + s);
    }

    @Override
    public void onSuccess(List<TIMGroupDetailInfo> infos) {
        // an unknown group gives an empty answer, which the screen cannot show
        if (infos != null && !infos.isEmpty()) {
            view.showGroupDetails(infos);
        }
    }
}
