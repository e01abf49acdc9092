/*
 * Base for sent-message rows. After the shared timestamp and checkbox, setItem shows the
 * description only when it is non-null and non-empty, loads the current user's avatar, wires
 * avatar taps and reflects the send status. The avatar comes from the CoreUserProfileInfo
 * singleton, not from the message. In group conversations a tap prefers the sender's group member
 * profile and otherwise falls back to the user's own profile screen. A failed send shows an error
 * icon that asks the ChatActionListener to resend. Subclasses inflate a layout with the
 * rightAvatar, sending, sendError and rightDesc ids and add the message content.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources.DrawableResources;
import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.model.CoreUserProfileInfo;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.profile.GroupMemberProfileActivity;
import com.ixvoro.android.discovery.ui.profile.ProfileActivity;
import com.ixvoro.android.discovery.util.JsonUtil;
import com.ixvoro.android.discovery.widget.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

/**
 * 消息列表的Child类 ---- 发出消息视图
 */

public abstract class RightRenderView extends CheckableRenderView {
    /**
     * 头像
     */
    protected ImageView avatarView;

    /**
     * 发送进度框
     */
    protected ProgressBar sendingProgress;

    /**
     * 发送失败提示图标
     */
    protected ImageView sendErrorIcon;

    /**
     * 描述视图
     */
    protected TextView descView;

    public RightRenderView(Context context) {
        super(context);

    }

    public RightRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //查找控件
    @Override
    protected void findViews() {
        super.findViews();
        avatarView = (ImageView) findViewById(IdResources.rightAvatar);
        sendingProgress = (ProgressBar) findViewById(IdResources.sending);
        sendErrorIcon = (ImageView) findViewById(IdResources.sendError);
        descView = (TextView) findViewById(IdResources.rightDesc);
    }

    //呈现数据
    @Override
    protected void setItem(final Message message, boolean isEditMode, final ChatActionListener listener) {
        super.setItem(message, isEditMode, listener);
        //发送类实例
        final TIMMessage sendMessage = message.getMessage();
        //描述
        String desc = message.getDesc();
        //显示描述
        if (desc != null && !desc.equals("")) {
            //描述不为空，显示描述
            descView.setVisibility(View.VISIBLE);
            //设置描述内容
            descView.setText(desc);
        } else {
            //描述为空，隐藏话框
            descView.setVisibility(View.GONE);
        }
        // Stays empty when no current profile is stored, which selects the default portrait below.
        String avatarUrl = "";
        // Declared final so the tap handler can use it later; it is read once per bind.
        final TIMUserProfile userProfile = CoreUserProfileInfo.getInstance().getProfile();
        if (userProfile != null) {
            avatarUrl = userProfile.getFaceUrl();
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Same Glide setup as received rows: default portrait as placeholder, rounded-corner
            // transform, and disk caching of both source and result.
            Glide.with(getContext())
                    .load(avatarUrl)
                    .placeholder(DrawableResources.chat_default_user_portrait_corner)
                    .transform(new RoundedCornersTransformation(this.getContext(), 6, 0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(avatarView);
        } else {
            // load local resource
            avatarView.setImageResource(DrawableResources.chat_default_user_portrait_corner);
        }
        // In multi-select mode, avatar taps are turned off instead of a handler being attached.
        if (isEditMode) {
            avatarView.setClickable(false);
        } else {
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The conversation type is checked at tap time, not at bind time. In a group
                    // with member info, the member screen opens with that info as JSON, and return
                    // skips the personal profile.
                    if (sendMessage.getConversation().getType() == TIMConversationType.Group) {
                        TIMGroupMemberInfo profile = sendMessage.getSenderGroupMemberProfile();
                        if (profile != null) {
                            Intent intent = new Intent(getContext(), GroupMemberProfileActivity.class);
                            intent.putExtra("data", JsonUtil.toJson(new GroupMemberProfile(profile)));
                            getContext().startActivity(intent);
                            return;
                        }
                    }
                    // Otherwise the current user's identifier opens the profile screen; with no
                    // stored profile, the tap does nothing.
                    if (userProfile != null) {
                        ProfileActivity.start(getContext(), userProfile.getIdentifier());
                    }
                }
            });
        }
        // Only these three statuses change the indicators; any other status leaves both views as a
        // previous bind set them.
        switch (sendMessage.status()) {
            case Sending://发送中
                sendErrorIcon.setVisibility(View.GONE);
                sendingProgress.setVisibility(View.VISIBLE);
                break;
            case SendSucc://发送成功
                sendErrorIcon.setVisibility(View.GONE);
                sendingProgress.setVisibility(View.GONE);
                break;
            case SendFail://发送失败
                sendErrorIcon.setVisibility(View.VISIBLE);
                sendingProgress.setVisibility(View.GONE);
                //发送失败点击事件 --> 重新发送
                sendErrorIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //监听是否为空
                        if (listener != null) {
                            //重新发送消息
                            listener.resendMessage(message);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
