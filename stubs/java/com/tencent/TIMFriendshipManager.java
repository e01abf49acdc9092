package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK v2 friendship manager, answering from {@link TIMStore}. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        TIMStore.success(cb, TIMStore.get().profiles.get(TIMStore.SELF));
    }

    /** Profiles of the known ids among identifiers; unknown ids are left out. */
    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : new ArrayList<>(identifiers)) {
            TIMUserProfile profile = TIMStore.get().profiles.get(id);
            if (profile != null) {
                result.add(profile);
            }
        }
        TIMStore.success(cb, result);
    }

    public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : TIMStore.get().friends) {
            result.add(TIMStore.get().profiles.get(id));
        }
        TIMStore.success(cb, result);
    }
}
