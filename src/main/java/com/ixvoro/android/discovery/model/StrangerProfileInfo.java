/*
 * Process-wide cache of profiles for users outside the friend list, filled by asynchronous SDK
 * profile requests and observed through java.util.Observable. refresh and getStrangerProfiles
 * issue those requests with this object as the callback. onSuccess drops cached entries whose
 * identifiers match the new profiles, appends the new ones and notifies observers.
 * getStrangerProfile only reads the cache, so a miss returns null until a request has completed.
 */
package com.ixvoro.android.discovery.model;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

public class StrangerProfileInfo extends Observable implements TIMValueCallBack<List<TIMUserProfile>> {

    private static final String TAG = "StrangerProfileInfo";

    private static volatile StrangerProfileInfo instance;
    /**
     * Searched linearly by identifier; onSuccess removes older entries that share an identifier
     * before it appends.
     */
    private List<TIMUserProfile> strangerProfiles;

    private StrangerProfileInfo() {
        strangerProfiles = new ArrayList<>();
    }

    /**
     * Created lazily under the class lock. clear resets the field, so the next call builds a
     * fresh, empty instance.
     */
    public synchronized static StrangerProfileInfo getInstance() {
        if (instance == null) {
            instance = new StrangerProfileInfo();
        }
        return instance;
    }

    public void refresh(String identify) {
        if (TextUtils.isEmpty(identify))
            return;
        List<String> identifies = new ArrayList<>();
        identifies.add(identify);
        TIMFriendshipManager.getInstance().getUsersProfile(identifies, this);
    }

    public TIMUserProfile getStrangerProfile(String identify) {
        TIMUserProfile result = null;
        if (!TextUtils.isEmpty(identify)) {
            for (TIMUserProfile user : strangerProfiles) {
                if (identify.equals(user.getIdentifier())) {
                    result = user;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Requests profiles only for ids that are not cached yet, by removing cached ids from the
     * caller's list, so that list is modified and must be mutable. For example, add [a, b] with a
     * already cached sends a request for [b].
     */
    public void getStrangerProfiles(List<String> add) {
        if (add == null || add.isEmpty()) return;
        Iterator<TIMUserProfile> iterator = strangerProfiles.iterator();
        while (iterator.hasNext()) {
            TIMUserProfile profile = iterator.next();
            String old = profile.getIdentifier();
            if (add.contains(old)) {
                add.remove(old);
            }
        }
        if (!add.isEmpty())
            TIMFriendshipManager.getInstance().getUsersProfile(add, this);
    }

    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "getUsersProfile failed: " + i + " desc" + s);
    }

    @Override
    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
        Log.e(TAG, "getUsersProfile succ");
        // A null or empty result leaves the cache as it is and notifies no observers.
        if (timUserProfiles == null || timUserProfiles.isEmpty()) return;
        // Stale entries are removed through the iterator, so the list can be changed while it is
        // being scanned.
        for (Iterator<TIMUserProfile> iterator = strangerProfiles.iterator(); iterator.hasNext(); ) {
            TIMUserProfile oldUser = iterator.next();
            for (TIMUserProfile newUser : timUserProfiles) {
                if (TextUtils.equals(oldUser.getIdentifier(), newUser.getIdentifier())) {
                    iterator.remove();
                }
            }
        }
        strangerProfiles.addAll(timUserProfiles);
        // setChanged must come before notifyObservers, because Observable skips notifying when the
        // changed flag is not set.
        setChanged();
        notifyObservers();
    }

    /**
     * Empties the cache and drops the singleton. A later getInstance starts over, while holders of
     * the old reference see an empty list.
     */
    public void clear() {
        if (instance != null) {
            strangerProfiles.clear();
            instance = null;
        }
    }
}
