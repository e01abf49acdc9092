package com.tencent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Tencent IM SDK v2 group tip element (join, quit, kick, ... notices). */
public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final TIMUserProfile opUserInfo;
    private final List<String> userList = new ArrayList<>();
    private final Map<String, TIMUserProfile> changedUserInfo = new LinkedHashMap<>();

    public TIMGroupTipsElem(TIMGroupTipsType tipsType, TIMUserProfile opUserInfo, List<TIMUserProfile> users) {
        type = TIMElemType.GroupTips;
        this.tipsType = tipsType;
        this.opUserInfo = opUserInfo;
        for (TIMUserProfile user : users) {
            userList.add(user.getIdentifier());
            changedUserInfo.put(user.getIdentifier(), user);
        }
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public TIMUserProfile getOpUserInfo() {
        return opUserInfo;
    }

    public List<String> getUserList() {
        return userList;
    }

    public Map<String, TIMUserProfile> getChangedUserInfo() {
        return changedUserInfo;
    }
}
