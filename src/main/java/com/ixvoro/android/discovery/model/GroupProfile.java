/*
 * Presents one group from the IM SDK as a row of the contact lists. The name falls back to the
 * group id, and the avatar is the group's face url with a shared default drawable. The user fields
 * are empty, and a tap opens the group's conversation.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.text.TextUtils;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.util.PinyinUtil;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupBaseInfo;

/**
 * A group the user is in. A tap opens the group's chat.
 */
public class GroupProfile implements ProfileSummary {
    private final TIMGroupBaseInfo profile;

    public GroupProfile(TIMGroupBaseInfo profile) {
        this.profile = profile;
    }

    @Override
    public String getName() {
        // A null or empty group name shows the id instead, so a group g1 with no name is listed as
        // g1.
        return TextUtils.isEmpty(profile.getGroupName()) ? profile.getGroupId() : profile.getGroupName();
    }

    @Override
    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }

    @Override
    public int getAvatarRes() {
        return AppResources.DrawableResources.chat_default_group_avatar;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getIdentify() {
        return profile.getGroupId();
    }

    public String getGroupType() {
        return profile.getGroupType();
    }

    @Override
    public void onClick(Context context) {
        ChatActivity.startChat(context, profile.getGroupId(), TIMConversationType.Group);
    }

    @Override
    public FriendProfile.UserType getType() {
        // Every group reports this one type; getGroupType gives the SDK's own group type.
        return FriendProfile.UserType.群;
    }

    @Override
    public String getUserCode() {
        return "";
    }

    @Override
    public String getSiteName() {
        return "";
    }

    @Override
    public String getSiteCode() {
        return "";
    }

    @Override
    public String getSortKey() {
        // Built from getName, so the key of an unnamed group is derived from its id.
        return PinyinUtil.getPinyin(getName());
    }
}
