/*
 * Holds the signed-in user's own profile in a lazily created singleton. Creating it starts an
 * asynchronous self-profile fetch, so getProfile returns null until the first fetch succeeds.
 * refresh reloads the profile and reports through an optional callback. clear drops both the
 * profile and the instance, so the next getInstance fetches again.
 */
package com.ixvoro.android.discovery.model;

import com.ixvoro.android.discovery.callback.ProfileRefreshCallback;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

/**
 * 代表本人信息
 */
public class CoreUserProfileInfo {
    private static final String TAG = "CoreUserProfileInfo";

    private static CoreUserProfileInfo instance;

    private TIMUserProfile userProfile;

    private CoreUserProfileInfo() {
        refresh(null);
    }

    /**
     * On success the cached profile is replaced before callback.onSuccess runs; on error the old
     * profile is kept. A null callback is accepted.
     */
    public final void refresh( final ProfileRefreshCallback callback) {

        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {
                if (callback != null)
                    callback.onError(i, s);
            }
            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                userProfile = timUserProfile;
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * It is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CoreUserProfileInfo getInstance() {
        if (instance == null) {
            instance = new CoreUserProfileInfo();
        }
        return instance;
    }

    public TIMUserProfile getProfile() {
        return userProfile;
    }

    public void clear() {
        if (instance != null) {
            userProfile = null;
            // A later getInstance builds a new object and starts a new fetch, while references to
            // this object see a null profile.
            instance = null;
        }
    }

}
