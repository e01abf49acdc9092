package com.tencent;

/** Stand-in for the Tencent IM SDK v2 group member role. */
public enum TIMGroupMemberRoleType {
    Owner, Admin, Normal, NotMember
}
