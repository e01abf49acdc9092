/*
 * Shows a group's summary screen with its avatar, name, id, up to three members, and a link to the
 * full member list. onCreate reads the group id, checks whether the user is in the group, and
 * starts GroupProfilePresenter. showGroupDetails, the GroupDetailView callback, fills in the
 * header, then asks the IM SDK for the members and registers with StrangerProfileInfo. onSuccess
 * hands the members to showMembers, which draws the summary rows and requests non-friend profiles.
 * update redraws the rows from the cached memberInfos, and onDestroy clears that cache and removes
 * the observer.
 */
package com.ixvoro.android.discovery.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources.DrawableResources;
import com.ixvoro.android.discovery.AppResources.IdResources;
import com.ixvoro.android.discovery.AppResources.LayoutResources;
import com.ixvoro.android.discovery.model.FriendshipInfo;
import com.ixvoro.android.discovery.model.GroupInfo;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.model.StrangerProfileInfo;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.ui.image.AvatarActivity;
import com.ixvoro.android.discovery.util.JsonUtil;
import com.ixvoro.android.discovery.widget.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberSuccV2;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class GroupProfileActivity extends BaseActivity implements View.OnClickListener, GroupDetailView, TIMValueCallBack, Observer {
    private final String TAG = GroupProfileActivity.class.getSimpleName();

    private String identify;
    private String groupType;

    /**
     * Whether the current user belongs to the group; it is passed to the presenter, which decides
     * what to load.
     */
    private boolean inGroup;

    ImageView avatarView;

    TextView groupIdView;

    TextView groupNameView;

    LinearLayout membersLayout;

    TextView moreMembersView;

    private GroupProfilePresenter presenter;
    /**
     * Set in showGroupDetails; the avatar listener that reads it is attached only after the
     * assignment, so it is not null when clicked.
     */
    private TIMGroupDetailInfo groupDetail;

    /**
     * Cache of the members drawn in the summary, refilled by showSummaryMembers. Because an item
     * is added before the limit check, it holds up to four entries: the fourth is added, then the
     * loop breaks.
     */
    private List<TIMGroupMemberInfo> memberInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_group_profile);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        identify = getIntent().getStringExtra("identify");
        inGroup = GroupInfo.getInstance().isInGroup(identify);
        // The presenter takes a list of ids; only this one group is requested.
        presenter = new GroupProfilePresenter(this, Collections.singletonList(identify), inGroup);
        presenter.load();

        avatarView = (ImageView) findViewById(IdResources.activity_group_profile_avatar);
        groupIdView = (TextView) findViewById(IdResources.activity_group_profile_tvGroupId);
        groupNameView = (TextView) findViewById(IdResources.activity_group_profile_tvGroupName);
        membersLayout = (LinearLayout) findViewById(IdResources.activity_group_profile_members);
        moreMembersView = (TextView) findViewById(IdResources.activity_group_profile_moreMembers);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (memberInfos != null && !memberInfos.isEmpty()) {
            final List<TIMGroupMemberInfo> memberList = new ArrayList<>();
            // A copy is needed because showSummaryMembers clears memberInfos before looping;
            // passing memberInfos itself would empty the very list being read and draw no rows.
            memberList.addAll(memberInfos);
            showSummaryMembers(memberList);
        }
    }

    @Override
    public void showGroupDetails(List<TIMGroupDetailInfo> list) {
        // Only the first entry is used, since the presenter was given a single id.
        this.groupDetail = list.get(0);
        this.groupType = groupDetail.getGroupType();

        if (getSupportActionBar() != null) {
            // Falls back to the raw group id as the title when the group has no name.
            getSupportActionBar().setTitle(TextUtils.isEmpty(groupDetail.getGroupName()) ? identify : groupDetail.getGroupName());
        }

        // The "more" link appears only when the member count exceeds the three summary slots; for
        // example, 4 members show it and 3 hide it.
        if (groupDetail.getMemberNum() > 3) {
            moreMembersView.setVisibility(View.VISIBLE);
        }
        else {
            moreMembersView.setVisibility(View.GONE);
        }

        groupNameView.setText(groupDetail.getGroupName());
        groupIdView.setText(groupDetail.getGroupId());

        if (!TextUtils.isEmpty(groupDetail.getFaceUrl())) {
            Glide.with(this)
                    .load(groupDetail.getFaceUrl())
                    .placeholder(DrawableResources.chat_default_group_avatar)
                    .transform(new RoundedCornersTransformation(this, 30, 0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(avatarView);

            avatarView.setOnClickListener(this);
        }
        else {
            avatarView.setOnClickListener(null);
        }

        // The link is enabled here and disabled later if loading the members fails or returns
        // none.
        moreMembersView.setOnClickListener(this);

        // member info flag bits to request
        long flag = 0x3bL;
        // The members arrive asynchronously in onSuccess or onError on this activity.
        TIMGroupManager.getInstance().getGroupMembersV2(groupDetail.getGroupId(), flag, null, 0, this);

        // Registered only after the details arrive; onDestroy still calls deleteObserver, which
        // java.util.Observable allows even when the observer was never added.
        StrangerProfileInfo.getInstance().addObserver(this);
    }

    @Override
    public void onSuccess(Object o) {
        // This callback is used only for getGroupMembersV2, so its result is cast to that call's
        // result type.
        TIMGroupMemberSuccV2 succ = (TIMGroupMemberSuccV2) o;
        showMembers(succ);
    }

    @Override
    public void onError(int i, String s) {
        moreMembersView.setOnClickListener(null);
    }

    public void showMembers(TIMGroupMemberSuccV2 succ) {
        if (succ != null) {
            List<TIMGroupMemberInfo> infos = succ.getMemberInfoList();

            // With no members there is nothing to browse, so the link is disabled.
            if (infos == null || infos.isEmpty()) {
                moreMembersView.setOnClickListener(null);
                return;
            }

            showSummaryMembers(infos);

            List<String> strangerMemberIds = new ArrayList<>();
            for (TIMGroupMemberInfo info : infos) {
                if (!FriendshipInfo.getInstance().isFriend(info.getUser())) {
                    strangerMemberIds.add(info.getUser());
                }
            }

            StrangerProfileInfo.getInstance().getStrangerProfiles(strangerMemberIds);
        }
    }

    public void showSummaryMembers(List<TIMGroupMemberInfo> infos) {
        if (membersLayout != null) {
            // Removing the old rows first lets update call this again without duplicating entries.
            membersLayout.removeAllViews();

            if (memberInfos != null) {
                memberInfos.clear();

                int i = 0;
                for (final TIMGroupMemberInfo info : infos) {
                    memberInfos.add(info);

                    View view = LayoutInflater.from(this).inflate(LayoutResources.item_profile_summary, null);

                    ImageView avatar = (ImageView) view.findViewById(IdResources.avatar);
                    TextView name = (TextView) view.findViewById(IdResources.name);

                    // Declared final so each row's click listener captures its own member.
                    final GroupMemberProfile profile = new GroupMemberProfile(info);

                    // With no URL, no image is loaded, and the row keeps the avatar from the
                    // inflated layout.
                    if (!TextUtils.isEmpty(profile.getAvatarUrl())) {
                        Glide.with(GroupProfileActivity.this)
                                .load(profile.getAvatarUrl())
                                .placeholder(DrawableResources.chat_default_user_portrait_corner)
                                .transform(new RoundedCornersTransformation(GroupProfileActivity.this, 6, 0))
                                .into(avatar);
                    }

                    if (!TextUtils.isEmpty(profile.getName())) {
                        name.setText(profile.getName());
                    }

                    ++i;
                    // i counts the rows handled so far; rows 1 to 3 are added and clickable, and
                    // the fourth ends the loop before it is shown.
                    if (i <= 3) {
                        membersLayout.addView(view);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(GroupProfileActivity.this, GroupMemberProfileActivity.class);
                                // The profile goes as JSON under "data", the extra that
                                // GroupMemberProfileActivity parses back into a
                                // GroupMemberProfile.
                                intent.putExtra("data", JsonUtil.toJson(profile));
                                startActivity(intent);
                            }
                        });
                    }
                    else {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdResources.activity_group_profile_moreMembers) {
            Intent intent = new Intent(this, GroupMemberActivity.class);
            // The "id" and "type" extras are the keys GroupMemberActivity reads in its onCreate.
            intent.putExtra("id", identify);
            intent.putExtra("type", groupType);
            startActivity(intent);
        }

        if (v.getId() == IdResources.activity_group_profile_avatar) {
            Intent intent = new Intent(this, AvatarActivity.class);
            intent.putExtra("faceUrl", groupDetail.getFaceUrl());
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
    protected void onDestroy() {
        // Clearing the cache and removing the observer keeps a late notification from redrawing
        // rows on this finished activity.
        memberInfos.clear();
        StrangerProfileInfo.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
