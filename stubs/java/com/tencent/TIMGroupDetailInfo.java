package com.tencent;

/** Stand-in for the Tencent IM SDK v2 group details. */
public class TIMGroupDetailInfo {
    private final TIMGroupBaseInfo base;
    private final long memberNum;

    TIMGroupDetailInfo(TIMGroupBaseInfo base, long memberNum) {
        this.base = base;
        this.memberNum = memberNum;
    }

    public String getGroupId() {
        return base.groupId;
    }

    public String getGroupName() {
        return base.groupName;
    }

    public String getGroupType() {
        return base.groupType;
    }

    public String getFaceUrl() {
        return base.faceUrl;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
