package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Tencent IM SDK v2 user profile. */
public class TIMUserProfile {
    private final String identifier;
    private String nickName = "";
    private String faceUrl = "";
    private String remark = "";
    private String selfSignature = "";
    private final Map<String, byte[]> customInfo = new HashMap<>();
    private final List<String> friendGroups = new ArrayList<>();

    public TIMUserProfile(String identifier, String nickName, String faceUrl, String selfSignature) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.selfSignature = selfSignature;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public List<String> getFriendGroups() {
        return friendGroups;
    }
}
