package com.ixvoro.android.discovery.callback;

/**
 * Result of refreshing the user's own profile.
 */
public interface ProfileRefreshCallback {
    void onError(int code, String desc);

    void onSuccess();
}
