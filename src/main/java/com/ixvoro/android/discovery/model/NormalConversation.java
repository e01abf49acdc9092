/*
 * Adapts an SDK conversation for the conversation list, exposing avatar, name, rank, unread count
 * and a last-message summary. The peer id and conversation type are copied from the SDK object at
 * construction and drive the profile lookups. C2C peers are resolved through the friend cache and
 * then the stranger cache; group peers go through the group cache. The last message is not read
 * from the SDK but is whatever setLastMessage last received, so summary and time stay empty and
 * zero until it is called.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.config.AppConfig;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.util.DensityUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMUserProfile;

public class NormalConversation extends Conversation {

    private TIMConversation conversation;
    private Message lastMessage;

    public NormalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public int getAvatar() {
        // Conversation types other than C2C and Group return 0.
        switch (type) {
            case C2C:
                return AppResources.DrawableResources.chat_default_user_portrait_corner;
            case Group:
                return AppResources.DrawableResources.chat_default_group_avatar;
            default:
                return 0;
        }
    }

    @Override
    public String getAvatarUrl() {
        // Returns null when no cached profile exists for the peer, and also for conversation types
        // other than C2C and Group.
        switch (type) {
            case C2C:
                FriendProfile friendProfile = FriendshipInfo.getInstance().getProfile(identify);
                if (friendProfile != null) {
                    return friendProfile.getAvatarUrl();
                } else {
                    TIMUserProfile strangerProfile = StrangerProfileInfo.getInstance().getStrangerProfile(getIdentify());
                    if (strangerProfile != null) {
                        return strangerProfile.getFaceUrl();
                    } else {
                        return null;
                    }
                }
            case Group:
                GroupProfile groupProfile = GroupInfo.getInstance().getGroupProfile(identify);
                return groupProfile != null ? groupProfile.getAvatarUrl() : null;
        }
        return null;
    }

    @Override
    public void navToDetail(Context context) {
        // Marks all messages read before opening the chat, so the unread count is already cleared
        // when the chat screen starts.
        readAllMessage();
        ChatActivity.startChat(context, identify, type);
    }

    @Override
    public CharSequence getLastMessageSummary() {
        CharSequence summary;
        if (lastMessage == null) {
            summary = "";
        } else {
            // For a failed send, the placeholder text "failed" is covered by a 12dp tip icon
            // through an ImageSpan, and the message summary is appended after it.
            if (lastMessage.isSendFail()) {
                String tag = "failed";
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(tag);
                Context context = AppConfig.getInstance().getContext();
                Drawable drawable = context.getResources().getDrawable(AppResources.DrawableResources.chat_msg_tip);
                int size = DensityUtil.dp2px(12, context);
                drawable.setBounds(0, 0, size, size);
                spanBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanBuilder.append(lastMessage.getSummary());
                summary = spanBuilder;
            } else if (type == TIMConversationType.Group && !lastMessage.isSelf() && !TextUtils.equals(lastMessage.getName(), "@TIM#SYSTEM")) {
                summary = lastMessage.getName() + ":" + lastMessage.getSummary();
            } else if (type == TIMConversationType.Group && !lastMessage.isSelf() && TextUtils.equals(lastMessage.getName(), "@TIM#SYSTEM")) {
                summary = "系统通知" + ":" + lastMessage.getSummary();
            } else {
                // Own messages, C2C messages and any other conversation type show the summary
                // without a prefix.
                summary = lastMessage.getSummary();
            }
        }
        return summary;
    }

    @Override
    public String getName() {
        // Writes into the inherited name field as well as returning it. Every path ends at the
        // peer id when the looked-up name is empty or missing.
        if (type == TIMConversationType.Group) {
            name = GroupInfo.getInstance().getGroupName(identify);
            if (TextUtils.isEmpty(name)) {
                name = identify;
            }
        } else {
            FriendProfile friendProfile = FriendshipInfo.getInstance().getProfile(identify);
            if (friendProfile != null) {
                name = friendProfile.getName();
            } else {
                TIMUserProfile strangerProfile = StrangerProfileInfo.getInstance().getStrangerProfile(identify);
                // A stranger profile with an empty nickname also falls back to the id.
                name = strangerProfile == null ? identify : strangerProfile.getNickName();
                if (TextUtils.isEmpty(name)) {
                    name = identify;
                }
            }
        }
        return name;
    }

    @Override
    public int getRank() {
        // Rank is looked up only for C2C. A stranger profile is wrapped in a FriendProfile so the
        // same getRank applies, and groups or peers with no cached profile stay at 0.
        int rank = 0;
        if (type == TIMConversationType.C2C) {
            FriendProfile friendProfile = FriendshipInfo.getInstance().getProfile(identify);
            if (friendProfile == null) {
                TIMUserProfile strangerProfile = StrangerProfileInfo.getInstance().getStrangerProfile(identify);
                if (strangerProfile != null) {
                    friendProfile = new FriendProfile(strangerProfile);
                }
            }
            if (friendProfile != null) {
                rank = friendProfile.getRank();
            }
        }
        return rank;
    }

    @Override
    public long getUnreadNum() {
        // A null SDK conversation reads as zero unread.
        return conversation == null ? 0 : conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null) {
            conversation.setReadMessage();
        }
    }

    @Override
    public long getLastMessageTime() {
        // Returns 0 when no last message has been set.
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }
}
