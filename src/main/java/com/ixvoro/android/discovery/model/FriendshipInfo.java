/*
 * A lazily created singleton that asks the IM SDK for the friend list, with itself as the
 * callback, at creation and again on each refresh. Each answer replaces the list with
 * FriendProfile wrappers sorted in their natural order, and observers are then told without an
 * argument. Until an answer arrives the list is empty, so getProfile returns null and isFriend
 * false.
 */
package com.ixvoro.android.discovery.model;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

/**
 * Process-wide cache of the user's friends. The list is fetched when the cache is created and
 * observers are told each time it arrives.
 */
public class FriendshipInfo extends Observable implements TIMValueCallBack<List<TIMUserProfile>> {
    private static final String TAG = "FriendshipInfo";

    private static FriendshipInfo instance;

    private final List<FriendProfile> friends = new ArrayList<>();

    private FriendshipInfo() {
        refresh();
    }

    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    public void refresh() {
        TIMFriendshipManager.getInstance().getFriendList(this);
    }

    @Override
    public void onError(int i, String s) {
        // Only logs; the last list received stays in place.
        Log.e(TAG, "getFriendList failed: " + i + " desc" + s);
    }

    @Override
    public void onSuccess(List<TIMUserProfile> profiles) {
        friends.clear();
        for (TIMUserProfile profile : profiles) {
            friends.add(new FriendProfile(profile));
        }
        // Uses FriendProfile's own comparison, so copies from getFriendProfiles come out in that
        // order.
        Collections.sort(friends);
        setChanged();
        notifyObservers();
    }

    public FriendProfile getProfile(String identify) {
        if (!TextUtils.isEmpty(identify)) {
            for (FriendProfile friend : friends) {
                if (identify.equals(friend.getIdentify())) {
                    return friend;
                }
            }
        }
        return null;
    }

    public boolean isFriend(String identify) {
        return getProfile(identify) != null;
    }

    /**
     * A copy, so callers cannot change the cache, and a later refresh does not alter a list
     * already handed out.
     */
    public List<FriendProfile> getFriendProfiles() {
        return new ArrayList<>(friends);
    }
}
