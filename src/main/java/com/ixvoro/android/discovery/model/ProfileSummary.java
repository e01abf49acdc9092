package com.ixvoro.android.discovery.model;

import android.content.Context;

/**
 * A row of the contact and member lists: a friend, a group or a group member.
 */
public interface ProfileSummary {
    String getName();

    String getAvatarUrl();

    int getAvatarRes();

    String getDescription();

    String getIdentify();

    void onClick(Context context);

    FriendProfile.UserType getType();

    String getUserCode();

    String getSiteName();

    String getSiteCode();

    String getSortKey();
}
