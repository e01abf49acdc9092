/*
 * Base for received-message rows. After the shared timestamp and checkbox, setItem picks a sender
 * name and an avatar and wires avatar taps, with separate logic for group and one-to-one
 * conversations. In group rows the name comes from the member name card, then the nickname, then
 * the sender ID. The avatar URL comes from the sender profile, then the friend list, then the
 * stranger list. One-to-one rows take the peer profile from the ChatActionListener. The avatar is
 * then loaded through Glide or set to the default portrait. Subclasses inflate a layout holding
 * the leftAvatar and sender ids and add the message content.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources.DrawableResources;
import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.FriendshipInfo;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.model.StrangerProfileInfo;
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
 * 消息列表的Child类 -- 接收消息视图
 */

public abstract class LeftRenderView extends CheckableRenderView {
    /**
     * 头像
     */
    protected ImageView avatarView;

    /**
     * 发件人名称
     */
    protected TextView senderNameView;

    public LeftRenderView(Context context) {
        super(context);
    }

    public LeftRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //查找Views
    @Override
    protected void findViews() {
        super.findViews();
        avatarView = (ImageView) findViewById(IdResources.leftAvatar);
        senderNameView = (TextView) findViewById(IdResources.sender);
    }

    //呈现数据
    @Override
    protected void setItem(Message message, boolean isEditMode, ChatActionListener listener) {
        super.setItem(message, isEditMode, listener);
        TIMMessage timMessage = message.getMessage();
        // Starts empty so that any branch finding no URL falls through to the default portrait at
        // the end.
        String avatarUrl = "";
        //TIMMessage.getConversation()返回该消息所在的会话类实例
        //TIMConversation.getType()返回会话类型
        if (timMessage.getConversation().getType() == TIMConversationType.Group) {
            //群聊
            senderNameView.setVisibility(View.VISIBLE);
            //获取该消息的发送者资料
            TIMUserProfile senderProfile = timMessage.getSenderProfile();
            String title = "";
            //获取该消息的发送者在群聊中的资料
            TIMGroupMemberInfo timGroupMemberInfo = timMessage.getSenderGroupMemberProfile();
            if (timGroupMemberInfo != null) {
                //返回群成员在群中的名称
                title = timGroupMemberInfo.getNameCard();
            }
            //返回发送者昵称
            if (senderProfile != null && TextUtils.isEmpty(title)) {
                title = senderProfile.getNickName();
            }
            //返回消息的发送者ID
            if (TextUtils.isEmpty(title)) {
                title = message.getSender();
            }
            senderNameView.setText(title);
            //根据发送者资料获取头像
            FriendProfile profile = null;
            // profile records which identity the avatar came from; below, it gives the tap target
            // when there is no group member info.
            if (senderProfile != null) {
                profile = new FriendProfile(senderProfile);
                avatarUrl = profile.getAvatarUrl();
            }
            //如果获取不到发送者信息，那么从联系人列表中获取
            if (TextUtils.isEmpty(avatarUrl)) {
                // profile is reassigned here only when the friend list has an entry, so a sender
                // profile built above is kept otherwise.
                FriendProfile friendProfile = FriendshipInfo.getInstance().getProfile(message.getSender());
                if (friendProfile != null) {
                    profile = friendProfile;
                    avatarUrl = friendProfile.getAvatarUrl();
                }
            }
            //如果获取不到，从陌生人列表中查找
            if (TextUtils.isEmpty(avatarUrl)) {
                // Last source is the stranger profile, wrapped so that profile and the tap target
                // match it; its face URL is read directly.
                TIMUserProfile userProfile = StrangerProfileInfo.getInstance().getStrangerProfile(message.getSender());
                if (userProfile != null) {
                    profile = new FriendProfile(userProfile);
                    avatarUrl = userProfile.getFaceUrl();
                }
            }
            // An empty identify means a tap with no group member info does nothing.
            final String identify = profile == null ? "" : profile.getIdentify();
            // In multi-select mode, taps on the avatar are turned off instead of a handler being
            // attached.
            if (isEditMode) {
                //多选模式
                avatarView.setClickable(false);
            } else {
                //点击头像事件 --> 启动群成员资料界面或用户资料界面
                avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Group member info takes priority and is serialised to JSON as the data
                        // extra for the member profile screen; otherwise the resolved identifier
                        // opens the general profile screen.
                        if (timGroupMemberInfo != null) {
                            Intent intent = new Intent(getContext(), GroupMemberProfileActivity.class);
                            intent.putExtra("data", JsonUtil.toJson(new GroupMemberProfile(timGroupMemberInfo)));
                            getContext().startActivity(intent);
                        } else if (!TextUtils.isEmpty(identify)) {
                            ProfileActivity.start(getContext(), identify);
                        }
                    }
                });
            }
        } else {
            // Sender names are shown only in group conversations.
            senderNameView.setVisibility(View.GONE);
            //获取会话对方资料
            final FriendProfile peerProfile = listener.getPeerProfile();
            if (peerProfile != null) {
                avatarUrl = peerProfile.getAvatarUrl();
            } else {
                avatarUrl = "";
            }
            if (isEditMode) {
                avatarView.setClickable(false);
            } else {
                //点击头像查看资料
                avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no peer profile, the tap is ignored.
                        if (peerProfile != null) {
                            ProfileActivity.start(getContext(), peerProfile.getIdentify());
                        }
                    }
                });
            }
        }
        //设置发送者头像图片
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Shows the default portrait until the load finishes and caches both the source and
            // the transformed image on disk.
            Glide.with(this.getContext())
                    .load(avatarUrl)
                    .placeholder(DrawableResources.chat_default_user_portrait_corner)
                    .transform(new RoundedCornersTransformation(this.getContext(), 6, 0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(avatarView);
        } else {
            // load local resource
            avatarView.setImageResource(DrawableResources.chat_default_user_portrait_corner);
        }
    }

}
