package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK v2 group manager, answering from {@link TIMStore}. */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** The groups the logged-in user is in. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        TIMStore.success(cb, new ArrayList<>(TIMStore.get().groups.values()));
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        List<TIMGroupMemberInfo> members = TIMStore.get().members.get(groupId);
        if (members == null) {
            TIMStore.error(cb, 10010, "group not found: " + groupId);
        } else {
            TIMStore.success(cb, new ArrayList<>(members));
        }
    }

    /** One page of members from nextSeq on (the stand-in answers all in one page); flags are ignored. */
    public void getGroupMembersV2(String groupId, long flags, TIMGroupMemberRoleFilter filter, long nextSeq,
                                  TIMValueCallBack<TIMGroupMemberSuccV2> cb) {
        List<TIMGroupMemberInfo> members = TIMStore.get().members.get(groupId);
        if (members == null) {
            TIMStore.error(cb, 10010, "group not found: " + groupId);
            return;
        }
        List<TIMGroupMemberInfo> result = new ArrayList<>();
        for (TIMGroupMemberInfo member : members.subList((int) Math.min(nextSeq, members.size()), members.size())) {
            if (filter == null || filter == TIMGroupMemberRoleFilter.All || filter.name().equals(member.getRole().name())) {
                result.add(member);
            }
        }
        TIMStore.success(cb, new TIMGroupMemberSuccV2(0, result));
    }

    /** Details of the known groups among groupIds. */
    public void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        List<TIMGroupDetailInfo> result = new ArrayList<>();
        for (String id : groupIds) {
            TIMGroupBaseInfo base = TIMStore.get().groups.get(id);
            if (base != null) {
                result.add(new TIMGroupDetailInfo(base, TIMStore.get().members.get(id).size()));
            }
        }
        TIMStore.success(cb, result);
    }

    /** What a non-member may see of the groups; the stand-in's groups are all public. */
    public void getGroupPublicInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        getGroupDetailInfo(groupIds, cb);
    }
}
