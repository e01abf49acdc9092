package com.tencent;

import java.util.List;

/** Stand-in for the Tencent IM SDK v2 paged member result. */
public class TIMGroupMemberSuccV2 {
    private final long nextSeq;
    private final List<TIMGroupMemberInfo> memberInfoList;

    public TIMGroupMemberSuccV2(long nextSeq, List<TIMGroupMemberInfo> memberInfoList) {
        this.nextSeq = nextSeq;
        this.memberInfoList = memberInfoList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public List<TIMGroupMemberInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
