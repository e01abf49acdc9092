package com.tencent;

/** Stand-in for the Tencent IM SDK v2 group tip type. */
public enum TIMGroupTipsType {
    Join, Quit, Kick, SetAdmin, CancelAdmin, ModifyGroupInfo, ModifyMemberInfo
}
