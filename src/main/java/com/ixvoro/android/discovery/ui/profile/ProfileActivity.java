/*
 * Shows the profile of one user, either a friend or a 发现号, and lets the viewer start a chat or
 * open the avatar full size. onCreate registers this activity as an observer of the
 * StrangerProfileInfo singleton, asks it to fetch data for non-friends, and renders at once from
 * whatever is cached. Each later notification re-renders through loadProfile, which looks in the
 * friend cache first and then the stranger cache. onDestroy removes the observer registration made
 * in onCreate.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.FriendshipInfo;
import com.ixvoro.android.discovery.model.StrangerProfileInfo;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.ui.image.AvatarActivity;
import com.ixvoro.android.discovery.widget.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.TIMConversationType;
import com.tencent.TIMUserProfile;

import java.util.Observable;
import java.util.Observer;

/**
 * 查看好友或发现号资料页面
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, Observer {

    private static final String TAG = ProfileActivity.class.getSimpleName();

    /**
     * User identifier read from the launching intent; every render, including observer callbacks,
     * looks the profile up by this value.
     */
    private String identify;
    /**
     * Profile currently shown: the friend's own, or a stranger result wrapped as a FriendProfile.
     * It is reassigned on each loadProfile call and read when the avatar is tapped.
     */
    FriendProfile profile;

    /**
     * The extra key must match the one onCreate reads, or identify will be null.
     */
    public static void start(Context context, String identify) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("identify", identify);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        //设置标题栏返回按钮
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        identify = getIntent().getStringExtra("identify");

        // Registering before refresh means a notification fired by the fetch reaches update.
        StrangerProfileInfo strangerProfileInfo = StrangerProfileInfo.getInstance();
        strangerProfileInfo.addObserver(this);
        FriendshipInfo friendshipInfo = FriendshipInfo.getInstance();
        // Friends are served from the local FriendshipInfo cache, so only non-friends trigger a
        // fetch of stranger data.
        if (!friendshipInfo.isFriend(identify)) {
            strangerProfileInfo.refresh(identify);
        }

        // Renders what is cached now; if the stranger fetch completes later, update repeats this.
        loadProfile(identify);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Ignores which observable fired and what it carried, and re-renders from the caches for
        // the current identify.
        loadProfile(identify);
    }


    /**
     * The parameter shadows the field; callers here pass the field. If neither cache has the user,
     * the screen is left as it is.
     */
    public void loadProfile(String identify) {
        FriendshipInfo friendshipInfo = FriendshipInfo.getInstance();
        profile = friendshipInfo.getProfile(identify);

        //如果不是好友，尝试从搜索到的陌生人的信息中拿取
        if (profile == null) {
            StrangerProfileInfo strangerProfileInfo = StrangerProfileInfo.getInstance();
            TIMUserProfile strangerProfile = strangerProfileInfo.getStrangerProfile(identify);
            //找到了，转成FriendProfile
            if (strangerProfile != null) {
                profile = new FriendProfile(strangerProfile);
            }
        }

        if (profile != null) {
            // Only 发现号 profiles put their name in the action bar title; contacts keep the default
            // title.
            if (getSupportActionBar() != null && profile.getType() == FriendProfile.UserType.发现号) {
                getSupportActionBar().setTitle(profile.getName());
            }

            TextView tvUserName = (TextView) findViewById(R.id.activity_profile_tvUserName);
            TextView tvName = (TextView) findViewById(R.id.activity_profile_tvName);

            View llUserCode = findViewById(R.id.activity_profile_llUserCode);
            TextView tvUserCode = (TextView) findViewById(R.id.activity_profile_tvUserCode);

            View llSite = findViewById(R.id.activity_profile_llSite);
            TextView tvSiteName = (TextView) findViewById(R.id.activity_profile_tvSiteName);

            View rlDesc = findViewById(R.id.activity_profile_rlDesc);
            TextView tvDesc = (TextView) findViewById(R.id.activity_profile_desc);

            Button btnStart = (Button) findViewById(R.id.activity_profile_btnChat);

            int defaultAvatar;

            // With no type, the views found above stay as the layout defines them and no avatar is
            // loaded.
            if (profile.getType() == null) {
                return;
            }

            // 联系人 shows name, user code and site. Every other type is laid out as a 发现号, with a
            // description and without the code and site rows.
            switch (profile.getType()) {
                case 联系人:
                    rlDesc.setVisibility(View.GONE);
                    defaultAvatar = R.drawable.chat_default_user_portrait_corner;
                    tvUserName.setText("名称");
                    tvName.setText(profile.getName());
                    String userCode = profile.getUserCode();
                    // The literal string "null" counts as empty, so a code of "null" hides the row
                    // just as "" does.
                    if (TextUtils.isEmpty(userCode) || userCode.equals("null")) {
                        llUserCode.setVisibility(View.GONE);
                    } else {
                        llUserCode.setVisibility(View.VISIBLE);
                        tvUserCode.setText(userCode);
                    }
                    String siteName = profile.getSiteName();

                    if (TextUtils.isEmpty(siteName) || siteName.equals("null")) {
                        llSite.setVisibility(View.GONE);
                    } else {
                        llSite.setVisibility(View.VISIBLE);
                        tvSiteName.setText(siteName);
                    }
                    btnStart.setText("聊一聊");
                    break;
                default:
                    llUserCode.setVisibility(View.GONE);
                    llSite.setVisibility(View.GONE);
                    rlDesc.setVisibility(View.VISIBLE);
                    defaultAvatar = R.drawable.chat_default_user_portrait_corner;
                    tvUserName.setText("发现号");
                    tvName.setText(profile.getName());
                    tvDesc.setText(profile.getDescription());
                    btnStart.setText("进入发现号");
                    break;
            }

            ImageView ivFace = (ImageView) findViewById(R.id.activity_profile_avatar);
            String avatarUrl = profile.getAvatarUrl();
            // With a URL, the avatar loads with the default drawable as placeholder and becomes
            // tappable. Without one, the default drawable is shown and any earlier listener is
            // cleared, so a re-render that loses the URL also disables the tap.
            if (!TextUtils.isEmpty(avatarUrl)) {
                Glide.with(this).load(avatarUrl).placeholder(defaultAvatar)
                        .transform(new RoundedCornersTransformation(this, 30, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivFace);
                ivFace.setOnClickListener(this);
            } else {
                ivFace.setImageResource(defaultAvatar);
                ivFace.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Opens a one-to-one conversation with this user, then finishes this screen so that back
        // from the chat does not return here.
        if (id == R.id.activity_profile_btnChat) {
            //发起单聊
            ChatActivity.startChat(this, identify, TIMConversationType.C2C);
            finish();
        }
        //查看大头像
        if (id == R.id.activity_profile_avatar) {
            // Hands the current profile's avatar URL to the full-size avatar screen.
            Intent intent = new Intent(this, AvatarActivity.class);
            intent.putExtra("faceUrl", profile.getAvatarUrl());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the singleton so it no longer holds this activity or calls update after
        // destruction.
        StrangerProfileInfo strangerProfileInfo = StrangerProfileInfo.getInstance();
        strangerProfileInfo.deleteObserver(this);
        super.onDestroy();
    }
}
