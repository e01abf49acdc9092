package com.tencent;

/** Stand-in for the Tencent IM SDK v2 group member. */
public class TIMGroupMemberInfo {
    private final String user;
    private final String nameCard;
    private final TIMGroupMemberRoleType role;
    private final long silenceSeconds;

    public TIMGroupMemberInfo(String user, String nameCard, TIMGroupMemberRoleType role, long silenceSeconds) {
        this.user = user;
        this.nameCard = nameCard;
        this.role = role;
        this.silenceSeconds = silenceSeconds;
    }

    public String getUser() {
        return user;
    }

    public String getNameCard() {
        return nameCard;
    }

    public TIMGroupMemberRoleType getRole() {
        return role;
    }

    public long getSilenceSeconds() {
        return silenceSeconds;
    }
}
