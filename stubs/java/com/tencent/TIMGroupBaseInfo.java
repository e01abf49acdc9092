package com.tencent;

/** Stand-in for the Tencent IM SDK v2 joined-group entry of {@link TIMGroupManager#getGroupList}. */
public class TIMGroupBaseInfo {
    final String groupId;
    final String groupName;
    final String groupType;
    final String faceUrl;

    TIMGroupBaseInfo(String groupId, String groupName, String groupType, String faceUrl) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupType = groupType;
        this.faceUrl = faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
