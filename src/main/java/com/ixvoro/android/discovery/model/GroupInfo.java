/*
 * A lazily created singleton that asks the IM SDK for the user's groups, with itself as the
 * callback. Each answer replaces the cached list with GroupProfile wrappers in the order received,
 * and observers are told without an argument. Lookups scan the list by group id, and getGroupList
 * hands out copies. Until the first answer arrives the list is empty, so lookups give null, "" or
 * false.
 */
package com.ixvoro.android.discovery.model;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Process-wide cache of the groups the user is in. The list is fetched when the cache is created
 * and observers are told each time it arrives.
 */
public class GroupInfo extends Observable implements TIMValueCallBack<List<TIMGroupBaseInfo>> {
    private static final String TAG = "GroupInfo";

    private static GroupInfo instance;

    private final List<GroupProfile> groups = new ArrayList<>();

    private GroupInfo() {
        // Creating the cache starts the first fetch, so the first getInstance call already sends a
        // query.
        refresh();
    }

    public static synchronized GroupInfo getInstance() {
        if (instance == null) {
            instance = new GroupInfo();
        }
        return instance;
    }

    public void refresh() {
        TIMGroupManager.getInstance().getGroupList(this);
    }

    @Override
    public void onError(int i, String s) {
        // Only logs; the previous list stays, and observers are not told.
        Log.e(TAG, "getGroupList failed: " + i + " desc" + s);
    }

    @Override
    public void onSuccess(List<TIMGroupBaseInfo> infos) {
        groups.clear();
        for (TIMGroupBaseInfo info : infos) {
            groups.add(new GroupProfile(info));
        }
        // notifyObservers does nothing unless setChanged was called first.
        setChanged();
        notifyObservers();
    }

    public GroupProfile getGroupProfile(String identify) {
        if (!TextUtils.isEmpty(identify)) {
            for (GroupProfile group : groups) {
                if (identify.equals(group.getIdentify())) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * "" when the group is not known.
     */
    public String getGroupName(String identify) {
        GroupProfile group = getGroupProfile(identify);
        return group == null ? "" : group.getName();
    }

    public boolean isInGroup(String identify) {
        return getGroupProfile(identify) != null;
    }

    public List<GroupProfile> getGroupList() {
        // A copy, so changes by callers and later refreshes do not affect each other.
        return new ArrayList<>(groups);
    }
}
