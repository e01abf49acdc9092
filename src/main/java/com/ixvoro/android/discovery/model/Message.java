/*
 * Abstract base for chat messages that wraps an SDK message and a type string, both set by
 * subclass constructors. Identity and status questions are answered by delegating to the wrapped
 * message. getName resolves a display name through a chain of profile caches. The share and copy
 * flows call back into the subclass hooks buildWXMessage and getCopyText. setHasTime must be
 * called with the previous message before isHasTime is read, because the flag is only computed
 * there.
 */
package com.ixvoro.android.discovery.model;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.discovery.config.AppConfig;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatAdapter;
import com.ixvoro.android.discovery.util.DateFormatter;
import com.ixvoro.android.discovery.util.ThreadUtil;
import com.ixvoro.android.discovery.util.WeChatUtils;
import com.ixvoro.android.discovery.util.ToastUtil;
import com.ixvoro.android.discovery.widget.customPopup.SharePopup;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public abstract class Message {
    protected final String TAG = "Message";

    /**
     * Subclasses assign this in their constructors, and most accessors here dereference it without
     * a null check, so it must be set before they are called.
     */
    public TIMMessage message;
    public String type;

    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    public String getMsgId() {
        return message.getMsgId();
    }

    public long getMsgUniqueId() {
        return message.getMsgUniqueId();
    }

    public String getSender() {
        // Maps a null sender to the empty string, so getName's friend lookup always gets a
        // non-null key.
        return message.getSender() == null ? "" : message.getSender();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public abstract void setView(View view, boolean isSelection, ChatActionListener listener);

    public abstract ChatAdapter.RenderType getRenderType();

    /**
     * Tries the name sources in order, and each later source is consulted only while name is still
     * empty. The order is own nickname when self, then group name card, sender profile, friend
     * cache and stranger cache.
     */
    public String getName() {
        String name = "";
        if (message.isSelf()) {
            TIMUserProfile selfProfile = CoreUserProfileInfo.getInstance().getProfile();
            if (selfProfile != null) {
                name = selfProfile.getNickName();
            }
        }
        // This step has no isEmpty guard, so when a group member profile exists its name card
        // replaces the self nickname found above. An empty card then falls through to the later
        // lookups.
        if (message.getSenderGroupMemberProfile() != null) {
            name = message.getSenderGroupMemberProfile().getNameCard();
        }
        if (TextUtils.isEmpty(name) && message.getSenderProfile() != null){
            name = message.getSenderProfile().getNickName();
        }
        if (TextUtils.isEmpty(name)) {
            FriendProfile friendProfile = FriendshipInfo.getInstance().getProfile(getSender());
            if (friendProfile != null) {
                name = friendProfile.getName();
            }
        }
        if (TextUtils.isEmpty(name)){
            TIMUserProfile strangerProfile = StrangerProfileInfo.getInstance().getStrangerProfile(message.getSender());
            if (strangerProfile != null){
                name = strangerProfile.getNickName();
            }
        }
        // Falls back to the raw sender id when every lookup came up empty, for example a stranger
        // whose profile is not cached yet.
        return TextUtils.isEmpty(name) ? message.getSender() : name;
    }

    /**
     * The context is cast to Activity because the popup is built with one. Each of the three send
     * targets checks support first, then builds and sends the WX message inside a ThreadUtil
     * background task. The copy-link target reuses copy.
     */
    public void share(final Context context, final int position) {
        // The copy-link entry is offered only when a base URL is configured.
        final boolean canCopyLink = !TextUtils.isEmpty(AppConfig.getInstance().getBaseUrl());
        SharePopup sharePopup = new SharePopup((Activity) context)
            .setShareClickListener(new SharePopup.ShareClickListener() {
                @Override
                public void onTimelineClick() {
                    // Each target passes the same numeric code to checkSupport and to
                    // sendToWeChat, so the support check matches the send that follows.
                    if (WeChatUtils.checkSupport(context, 1)) {
                        ThreadUtil.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                WeChatUtils.sendToWeChat(1, buildWXMessage(context, position));
                            }
                        });
                    }
                }

                @Override
                public void onSessionClick() {
                    if (WeChatUtils.checkSupport(context, 0)) {
                        ThreadUtil.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                WeChatUtils.sendToWeChat(0, buildWXMessage(context, position));
                            }
                        });
                    }
                }

                @Override
                public void onFavoriteClick() {
                    if (WeChatUtils.checkSupport(context, 2)) {
                        ThreadUtil.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                WeChatUtils.sendToWeChat(2, buildWXMessage(context, position));
                            }
                        });
                    }
                }

                @Override
                public void onExplorerClick() {

                }

                @Override
                public void onCopyLinkClick() {
                    copy(context, position);
                }
            });
        sharePopup.show(false, canCopyLink);
    }

    protected abstract WXMediaMessage buildWXMessage(Context context, int position);

    public abstract void save(Activity context);

    /**
     * On API level 10 or lower, this only shows a toast. Otherwise it puts getCopyText's result on
     * the clipboard as plain text and shows a second toast.
     */
    public void copy(Context context, int position) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            ToastUtil.show(context, "\u60a8\u7684\u624b\u673a\u7cfb\u7edf\u7248\u672c\u8fc7\u4f4e\uff0c\u4e0d\u652f\u6301\u526a\u8d34\u677f\u590d\u5236\u529f\u80fd");
        } else {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copytext", getCopyText(position));
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(context, "\u6210\u529f\u590d\u5236\u5230\u526a\u8d34\u677f");
        }
    }

    protected abstract String getCopyText(int position);

    /**
     * Removes the underlying SDK message; does nothing when message is null.
     */
    public void remove() {
        if (message != null) {
            message.remove();
        }
    }

    public abstract String getSummary();

    private boolean hasTime;

    /**
     * A null previous message marks the first message in the list, so it always shows a time.
     * Otherwise the time is shown only when DateFormatter reports that the gap between the two
     * timestamps is exceeded.
     */
    public void setHasTime(TIMMessage preMsg) {
        if (preMsg == null) {
            hasTime = true;
        } else {
            hasTime = DateFormatter.isTimeGapExceeded(preMsg.timestamp(), message.timestamp());
        }
    }

    public boolean isHasTime() {
        return hasTime;
    }
}
