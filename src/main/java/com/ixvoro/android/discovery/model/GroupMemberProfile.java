/*
 * Wraps one group member's TIM record (name card, user id, silence seconds, role) and fills in the
 * rest of its profile lazily from two caches: the friend list first, then stranger profiles. Every
 * profile getter reads the friend profile when it is set. Otherwise the getter wraps the stranger
 * profile in a FriendProfile and stores it in the same field, so later calls take the first
 * branch. The sort key is the pinyin of the display name, and compareTo orders members by it with
 * Chinese keys ahead of others. A click serializes the member to JSON and opens the member profile
 * screen.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.ui.profile.GroupMemberProfileActivity;
import com.ixvoro.android.discovery.util.BitmapUtils;
import com.ixvoro.android.discovery.util.JsonUtil;
import com.ixvoro.android.discovery.util.PinyinUtil;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberRoleType;
import com.tencent.TIMUserProfile;

import java.io.Serializable;

public class GroupMemberProfile implements ProfileSummary, Serializable, Comparable {
    private String name;
    private String id;
    private long quietTime;
    private TIMGroupMemberRoleType roleType;

    /**
     * Transient, so Java serialization drops both profiles and a restored object sees null until
     * getPersonalInfo runs again.
     */
    private transient FriendProfile friendProfile;
    private transient TIMUserProfile timUserProfile;


    public GroupMemberProfile(TIMGroupMemberInfo info) {
        this.name = info.getNameCard();
        this.id = info.getUser();
        this.quietTime = info.getSilenceSeconds();
        this.roleType = info.getRole();
        getPersonalInfo();
    }

    /**
     * The stranger cache is queried only when the id has no friend profile.
     */
    public final void getPersonalInfo() {
        friendProfile = FriendshipInfo.getInstance().getProfile(getIdentify());
        if (friendProfile == null) {
            timUserProfile = StrangerProfileInfo.getInstance().getStrangerProfile(getIdentify());
        }
    }

    @Override
    public FriendProfile.UserType getType() {
        FriendProfile.UserType type = null;
        if (friendProfile != null) {
            type = friendProfile.getType();
        } else if (timUserProfile != null) {
            // Keeps the wrapper in friendProfile, so across all getters a stranger profile is
            // wrapped once.
            friendProfile = new FriendProfile(timUserProfile);
            type = friendProfile.getType();
        } else {
            type = FriendProfile.UserType.联系人;
        }
        return type;
    }

    public String getUserCode() {
        // Empty string when no profile is known; the site and avatar getters fall back the same
        // way.
        String code = "";
        if (friendProfile != null) {
            code = friendProfile.getUserCode();
        } else if (timUserProfile != null) {
            friendProfile = new FriendProfile(timUserProfile);
            code = friendProfile.getUserCode();
        }
        return code;
    }

    public String getSiteName() {
        String siteName = "";
        if (friendProfile != null) {
            siteName = friendProfile.getSiteName();
        } else if (timUserProfile != null) {
            friendProfile = new FriendProfile(timUserProfile);
            siteName = friendProfile.getSiteName();
        }
        return siteName;
    }

    public String getSiteCode() {
        String siteCode = "";
        if (friendProfile != null) {
            siteCode = friendProfile.getSiteCode();
        } else if (timUserProfile != null) {
            friendProfile = new FriendProfile(timUserProfile);
            siteCode = friendProfile.getSiteCode();
        }
        return siteCode;
    }


    @Override
    public int getAvatarRes() {
        return AppResources.DrawableResources.chat_default_user_portrait_corner;
    }

    @Override
    public String getAvatarUrl() {
        String url = "";
        if (friendProfile != null) {
            url = friendProfile.getAvatarUrl();
        } else if (timUserProfile != null) {
            friendProfile = new FriendProfile(timUserProfile);
            url = friendProfile.getAvatarUrl();
        }
        return url;
    }

    @Override
    public String getName() {
        // Precedence: non-empty name card, then the friend or stranger name, then the user id;
        // e.g. an empty card with no profile returns the id.
        String name = "";
        if (!TextUtils.isEmpty(this.name)) {
            name = this.name;
        } else if (friendProfile != null) {
            name = friendProfile.getName();
        } else if (timUserProfile != null) {
            friendProfile = new FriendProfile(timUserProfile);
            name = friendProfile.getName();
        } else {
            name = id;
        }
        return name;
    }

    @Override
    public String getDescription() {
        // Returns null, not an empty string, when no profile is known.
        String desc = null;
        if (friendProfile != null) {
            desc = friendProfile.getDescription();
        } else if (timUserProfile != null) {
            friendProfile = new FriendProfile(timUserProfile);
            desc = friendProfile.getDescription();
        }
        return desc;
    }

    @Override
    public String getIdentify() {
        return id;
    }

    @Override
    public void onClick(Context context) {
        Intent intent = new Intent(context, GroupMemberProfileActivity.class);
        intent.putExtra("data", JsonUtil.toJson(this));
        context.startActivity(intent);
    }

    public TIMGroupMemberRoleType getRole() {
        return roleType;
    }

    public String getNameCard() {
        // No profile fallback here, unlike getName: a null card becomes an empty string.
        if (name != null) {
            return name;
        } else {
            return "";
        }
    }

    public long getQuietTime() {
        return quietTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuietTime(long quietTime) {
        this.quietTime = quietTime;
    }

    public void setRoleType(TIMGroupMemberRoleType roleType) {
        this.roleType = roleType;
    }

    @Override
    public String getSortKey() {
        return PinyinUtil.toPinyin(getName());
    }

    @Override
    public int hashCode() {
        // Depends only on the user id, while equals keeps Object identity, so same-id instances
        // share a hash but are not equal.
        return getIdentify().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int compareTo(Object another) {
        // Null or any other type throws ClassCastException.
        if (!(another instanceof GroupMemberProfile)) {
            throw new ClassCastException();
        }

        String thisKey = getSortKey();
        String anotherKey = ((GroupMemberProfile) another).getSortKey();

        // Keys of the same kind compare ignoring case, e.g. "li" before "Wang"; otherwise the
        // Chinese key sorts first, returning -1 when this key is Chinese.
        if (BitmapUtils.isChinese(thisKey) == BitmapUtils.isChinese(anotherKey)) {
            return thisKey.compareToIgnoreCase(anotherKey);
        } else {
            return BitmapUtils.isChinese(thisKey) ? -1 : 1;
        }
    }

}
