/*
 * Wraps a TIMUserProfile for contact lists and adds fields decoded from its custom info: a user
 * type index, a JSON UserInfo block with user code and site name and code, and a StickIndex rank.
 * Parsing runs in the constructor, and again from the getters while their value is still unset.
 * The display name falls back from nickname to identifier. Ordering puts 发现号 entries first, then
 * sorts by the pinyin of the name, ignoring case. A click opens a chat for 发现号 entries and the
 * profile page for the rest.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.ui.profile.ProfileActivity;
import com.ixvoro.android.discovery.util.PinyinUtil;
import com.tencent.TIMConversationType;
import com.tencent.TIMUserProfile;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用户信息 包含服务端拉取的资料
 */
public class FriendProfile implements ProfileSummary, Comparable<Object> {
    private TIMUserProfile profile;
    private boolean isSelected;
    /**
     * An empty string marks a value that is not yet parsed, so the getters re-parse while it stays
     * empty.
     */
    String userCode = "";
    String siteName = "";
    String siteCode = "";
    //置顶指数，取自自定义资料中的 StickIndex
    int rank;
    /**
     * Stays null until a UserType entry is parsed; getType then reports 联系人.
     */
    UserType type;


    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
        parse(profile.getCustomInfo());
    }

    private void parse(Map<String, byte[]> customInfo) {
        try {
            // With no custom info, all fields keep their defaults.
            if (customInfo == null || customInfo.isEmpty()) {
                return;
            }

            if (customInfo.get("Tag_Profile_Custom_UserType") != null) {
                String typeStr = new String(customInfo.get("Tag_Profile_Custom_UserType"), "UTF-8");
                Log.d("FriendProfile:typeStr", typeStr);
                // The stored text is an ordinal into UserType: "0" gives 发现号, "1" gives 联系人 and
                // "2" gives 群. Any other number or non-numeric text throws, the catch below
                // handles it, and type stays unset.
                type = UserType.values()[Integer.parseInt(typeStr)];
            }

            if (customInfo.get("Tag_Profile_Custom_UserInfo") != null) {
                String userInfo = new String(customInfo.get("Tag_Profile_Custom_UserInfo"), "UTF-8");
                Log.d("FriendProfile:userInfo", userInfo);
                JSONObject json = new JSONObject(userInfo);
                // Profile is optional, but once it is present all three keys are required. A
                // missing key throws, and the fields after it and the rank stay unread.
                JSONObject info = json.optJSONObject("Profile");
                if (info != null) {
                    userCode = info.getString("UserCode");
                    siteName = info.getString("SiteName");
                    siteCode = info.getString("SiteCode");
                }
                // optInt yields 0 when StickIndex is absent or not numeric.
                rank = json.optInt("StickIndex");
                Log.d("Profile:StickIndex", rank + "");
            }
        } catch (Exception ex) {
            // Parse failures are only printed, and fields set before the failure keep their
            // values.
            ex.printStackTrace();
        }
    }


    public int getRank() {

        return rank;
    }


    public UserType getType() {
        if (type == null)
            parse(profile.getCustomInfo());
        // Re-parses on each call while the type is unresolved, then defaults to 联系人.
        return type == null ? UserType.联系人 : type;
    }

    public String getUserCode() {
        if (TextUtils.isEmpty(userCode))
            parse(profile.getCustomInfo());
        return userCode;
    }

    public String getSiteName() {
        if (TextUtils.isEmpty(siteName))
            parse(profile.getCustomInfo());

        return siteName;
    }

    public String getSiteCode() {
        if (TextUtils.isEmpty(siteCode))
            parse(profile.getCustomInfo());

        return siteCode;
    }

    @Override
    public int getAvatarRes() {
        return AppResources.DrawableResources.chat_default_user_portrait_corner;
    }

    @Override
    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }

    @Override
    public String getName() {

        // An empty nickname falls back to the identifier.
        return !profile.getNickName().equals("") ? profile.getNickName() : profile.getIdentifier();
    }

    @Override
    public String getDescription() {

        return profile.getSelfSignature();
    }

    @Override
    public void onClick(Context context) {
        if (getType() == UserType.发现号) {
            ChatActivity.startChat(context, profile.getIdentifier(), TIMConversationType.C2C);
        } else {
            ProfileActivity.start(context, profile.getIdentifier());
        }

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean v) {
        this.isSelected = v;
    }

    @Override
    public String getIdentify() {
        return profile.getIdentifier();
    }

    public String getRemark() {
        return profile.getRemark();
    }

    public String getGroupName() {
        // Only the first friend group is reported, and with no groups the name 默认分组 is returned.
        return profile.getFriendGroups().size() == 0 ? "默认分组" : profile.getFriendGroups().get(0);
    }

    @Override
    public String getSortKey() {
        // The sort key is the pinyin of getName, so it follows the choice between nickname and
        // identifier.
        return PinyinUtil.getPinyin(this.getName());
    }

    @Override
    public int hashCode() {
        return getIdentify().hashCode();
    }
    @Override
    public boolean equals(Object obj) {

        return super.equals(obj);
    }

    @Override
    public int compareTo( Object obj) {
        if (!(obj instanceof FriendProfile))
            throw new ClassCastException();
        else {
            FriendProfile other = (FriendProfile) obj;
            // Example: a 发现号 entry compared with a 联系人 entry returns -1, so 发现号 sorts first. Sort
            // keys are compared, ignoring case, only when both types match.
            return this.getType() == other.getType() ? this.getSortKey().compareToIgnoreCase(other.getSortKey())
                    : (this.getType() == UserType.发现号 ? -1 : 1);
        }
    }


    public enum UserType {
        发现号, 联系人, 群;
    }


}
