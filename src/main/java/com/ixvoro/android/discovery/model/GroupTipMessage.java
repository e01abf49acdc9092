/*
 * Turns a TIM group-tips message into a one-line summary text; it attaches no view behavior, has
 * no save action and gives nothing to share or copy.
 */
package com.ixvoro.android.discovery.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatAdapter;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.Iterator;
import java.util.Map;

/**
 * 群提示
 */

public class GroupTipMessage extends Message{

    public GroupTipMessage(TIMMessage message) {
        this.type = "group_tips";
        this.message = message;
    }

    /**
     * No click, long-press or save behavior is attached to tips.
     */
    @Override
    public void setView(View view, boolean disable, ChatActionListener chatIView) {

    }

    @Override
    public void save(Activity activity) {

    }

    @Override
    public String getSummary() {
        // Only the first element is read, and it must be a TIMGroupTipsElem or the cast fails.
        TIMGroupTipsElem e = (TIMGroupTipsElem) message.getElement(0);
        StringBuilder sb =new StringBuilder();
        String tips = "";
        Iterator<Map.Entry<String, TIMUserProfile>> it;
        it = e.getChangedUserInfo().entrySet().iterator();
        // Join and ModifyMemberInfo list every changed user's name, each followed by a space,
        // before the suffix; e.g. nicknames "A" and "" (id u2) give "A u2 " plus the suffix. Any
        // tips type not handled below yields an empty string.
        switch (e.getTipsType()) {
            case Join:
                while (it.hasNext()) {
                    sb.append(getName(it.next().getValue())).append(" ");
                }
                tips = sb+"加入群";
                break;
            case Quit:
                tips = getName(e.getOpUserInfo())+"退出群";
                break;
            case Kick:
                // Kick uses the first raw user id from the user list, not a nickname.
                tips = e.getUserList().get(0)+"被踢出群";
                break;
            case SetAdmin:
            case CancelAdmin:
                tips = "管理员变更";
                break;
            case ModifyMemberInfo:
                while (it.hasNext()) {
                    sb.append(getName(it.next().getValue())).append(" ");
                }
                tips = sb+"资料变更";
                break;
            case ModifyGroupInfo:
                tips = "群资料变更";
                break;
            default:
                break;
        }

        return tips;
    }

    @Override
    protected WXMediaMessage buildWXMessage(Context context, int mode) {
        return null;
    }

    @Override
    protected String getCopyText(int mode) {
        return null;
    }

    @Override
    public ChatAdapter.RenderType getRenderType() {
        return ChatAdapter.RenderType.MESSAGE_TYPE_GROUP_TIPS;
    }

    // Nickname, or the identifier when the nickname is empty
    private String getName(TIMUserProfile profile) {
        return profile.getNickName().equals("")?profile.getIdentifier():profile.getNickName();
    }

}
