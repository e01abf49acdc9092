package com.tencent;

/** Stand-in for the Tencent IM SDK v2 member role filter of {@link TIMGroupManager#getGroupMembersV2}; null means all. */
public enum TIMGroupMemberRoleFilter {
    All, Owner, Admin, Normal
}
