/*
 * Shows one group member's profile, which arrives as JSON in the "data" extra, and offers a chat
 * button and a full-size avatar. onCreate parses the member, registers with StrangerProfileInfo
 * and, for non-friends, asks it to refresh that user's data. refreshView fills the screen from the
 * member, and update calls it again whenever StrangerProfileInfo notifies, so the view catches up
 * once stranger data arrives. onDestroy removes the observer.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources.DrawableResources;
import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.AppResources.LayoutResources;
import com.ixvoro.android.discovery.model.FriendshipInfo;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.model.StrangerProfileInfo;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.ui.image.AvatarActivity;
import com.ixvoro.android.discovery.util.JsonUtil;
import com.ixvoro.android.discovery.widget.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.TIMConversationType;

import java.util.Observable;
import java.util.Observer;

public class GroupMemberProfileActivity extends BaseActivity implements View.OnClickListener, Observer {
    ImageView avatarView;

    TextView userCodeView;

    TextView siteNameView;

    TextView nameView;

    TextView introductionView;

    Button btnChat;

    TextView tvUserName;

    View userCodeLayout;

    View siteLayout;

    View introductionLayout;

    /**
     * Stays null if the JSON cannot be parsed, in which case refreshView draws nothing and the
     * click handlers are never reached through the avatar.
     */
    private GroupMemberProfile member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_profile);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // If fromJson throws, the observer is never registered and no refresh is requested; the
        // exception is only printed and the screen keeps its layout defaults.
        try {
            member = JsonUtil.fromJson(getIntent().getStringExtra("data"), GroupMemberProfile.class);
            StrangerProfileInfo profileInfo = StrangerProfileInfo.getInstance();
            profileInfo.addObserver(this);
            // Friends are not refreshed here, so only non-friends trigger a fetch and a later
            // update call.
            if (!FriendshipInfo.getInstance().isFriend(member.getIdentify())) {
                profileInfo.refresh(member.getIdentify());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The first render uses whatever data is already held; later renders come through update.
        refreshView();
    }

    public void refreshView() {
        if (member != null) {
            // Called before any field is read, so the name, code, site and avatar below reflect
            // the member's latest data.
            member.getPersonalInfo();

            // The views are looked up again on every refresh, so this method also works when it is
            // first called from onCreate.
            tvUserName = (TextView) findViewById(IdResources.activity_profile_tvUserName);
            nameView = (TextView) findViewById(IdResources.activity_profile_tvName);
            userCodeLayout = findViewById(IdResources.activity_profile_llUserCode);
            userCodeView = (TextView) findViewById(IdResources.activity_profile_tvUserCode);
            siteLayout = findViewById(IdResources.activity_profile_llSite);
            siteNameView = (TextView) findViewById(IdResources.activity_profile_tvSiteName);
            introductionLayout = findViewById(IdResources.activity_profile_rlDesc);
            introductionView = (TextView) findViewById(IdResources.activity_profile_desc);
            btnChat = (Button) findViewById(IdResources.activity_profile_btnChat);

            // With a null type nothing below runs, so the layout's default texts and avatar stay
            // as they are.
            if (member.getType() != null) {
                int defaultAvatar;
                switch (member.getType()) {
                    // This branch shows the code and site rows, hides the introduction, and uses
                    // the chat label on the button.
                    case 联系人:
                        introductionLayout.setVisibility(View.GONE);

                        defaultAvatar = DrawableResources.chat_default_user_portrait_corner;

                        tvUserName.setText("名称");
                        nameView.setText(member.getName());

                        String userCode = member.getUserCode();
                        // The literal text "null" is treated like an empty value, so a userCode of
                        // "null" hides the row instead of printing the word.
                        if (TextUtils.isEmpty(userCode) || userCode.equals("null")) {
                            userCodeLayout.setVisibility(View.GONE);
                        }
                        else {
                            userCodeLayout.setVisibility(View.VISIBLE);
                            userCodeView.setText(userCode);
                        }

                        String siteName = member.getSiteName();
                        if (TextUtils.isEmpty(siteName) || siteName.equals("null")) {
                            siteLayout.setVisibility(View.GONE);
                        }
                        else {
                            siteLayout.setVisibility(View.VISIBLE);
                            siteNameView.setText(siteName);
                        }

                        btnChat.setText("聊一聊");
                        break;
                    // Every other type hides the code and site rows and shows the description
                    // instead.
                    default:
                        userCodeLayout.setVisibility(View.GONE);
                        siteLayout.setVisibility(View.GONE);
                        introductionLayout.setVisibility(View.VISIBLE);

                        defaultAvatar = DrawableResources.chat_default_user_portrait_corner;

                        tvUserName.setText("发现号");
                        nameView.setText(member.getName());
                        introductionView.setText(member.getDescription());
                        btnChat.setText("进入发现号");
                        break;
                }

                avatarView = (ImageView) findViewById(IdResources.activity_profile_avatar);
                String faceUrl = member.getAvatarUrl();
                // The avatar is clickable only when a URL exists, so AvatarActivity is never
                // started with an empty "faceUrl".
                if (!TextUtils.isEmpty(faceUrl)) {
                    Glide.with(this)
                            .load(faceUrl)
                            .placeholder(defaultAvatar).transform(new RoundedCornersTransformation(this, 30, 0))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(avatarView);

                    avatarView.setOnClickListener(this);
                }
                else {
                    avatarView.setImageResource(defaultAvatar);
                    // Clears a listener set by an earlier refresh in which the member still had a
                    // URL.
                    avatarView.setOnClickListener(null);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdResources.activity_profile_btnChat) {
            // Opens a one-to-one chat with this member and closes the profile, so Back from the
            // chat skips this screen.
            ChatActivity.startChat(this, member.getIdentify(), TIMConversationType.C2C);
            finish();
        }

        // The two checks use different view ids, so at most one of them matches a click.
        if (v.getId() == IdResources.activity_profile_avatar) {
            Intent intent = new Intent(this, AvatarActivity.class);
            intent.putExtra("faceUrl", member.getAvatarUrl());
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void update(Observable o, Object arg) {
        refreshView();
    }

    @Override
    protected void onDestroy() {
        StrangerProfileInfo.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
