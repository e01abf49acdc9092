/*
 * Lets the discovery code use resource ids without naming R. Each nested class holds one resource
 * kind, copied into int fields when that class is first used. The values are the same numbers as
 * the R entries they name, so any API that takes a resource id of that kind takes them. The
 * lowercase classes id and menu follow R's own naming, so AppResources.id.menu_refresh reads like
 * R.id.menu_refresh.
 */
package com.ixvoro.android.discovery;

/**
 * The discovery screens' resource ids, by kind. Each field points at the generated R of the app's
 * resources.
 */
public final class AppResources {

    /**
     * No instance is ever made; only the static fields of the nested classes are used.
     */
    private AppResources() {
    }

    /**
     * Layout ids, for inflating a view or setting an activity's content; each field has the same
     * name as its layout resource.
     */
    public static final class LayoutResources {
        public static final int activity_avatar = R.layout.activity_avatar;
        public static final int activity_chat_crop = R.layout.activity_chat_crop;
        public static final int activity_contact = R.layout.activity_contact;
        public static final int activity_group_member = R.layout.activity_group_member;
        public static final int activity_group_profile = R.layout.activity_group_profile;
        public static final int activity_preview = R.layout.activity_preview;
        public static final int activity_profile = R.layout.activity_profile;
        public static final int chat_item_card_list_message = R.layout.chat_item_card_list_message;
        public static final int chat_item_group_tip_message = R.layout.chat_item_group_tip_message;
        public static final int chat_item_left_image_message = R.layout.chat_item_left_image_message;
        public static final int chat_item_left_location_message = R.layout.chat_item_left_location_message;
        public static final int chat_item_right_image_message = R.layout.chat_item_right_image_message;
        public static final int chat_item_right_location_message = R.layout.chat_item_right_location_message;
        public static final int chat_public_mix_message_list_item_common = R.layout.chat_public_mix_message_list_item_common;
        public static final int chat_public_mix_message_list_item_top = R.layout.chat_public_mix_message_list_item_top;
        public static final int item_profile_summary = R.layout.item_profile_summary;
    }

    /**
     * View and menu item ids. Ids with a layout prefix, such as activity_profile_tvName, carry one
     * layout's name. Short names such as avatar, name or title are each a single id value, shared
     * by every layout that uses that name.
     */
    public static final class IdResources {
        public static final int activity_contact_etSearch = R.id.activity_contact_etSearch;
        public static final int activity_contact_rvData = R.id.activity_contact_rvData;
        public static final int activity_contact_tvCancel = R.id.activity_contact_tvCancel;
        public static final int activity_contact_tvResult = R.id.activity_contact_tvResult;
        public static final int activity_group_member_rvData = R.id.activity_group_member_rvData;
        public static final int activity_group_profile_avatar = R.id.activity_group_profile_avatar;
        public static final int activity_group_profile_members = R.id.activity_group_profile_members;
        public static final int activity_group_profile_moreMembers = R.id.activity_group_profile_moreMembers;
        public static final int activity_group_profile_tvGroupId = R.id.activity_group_profile_tvGroupId;
        public static final int activity_group_profile_tvGroupName = R.id.activity_group_profile_tvGroupName;
        public static final int activity_profile_avatar = R.id.activity_profile_avatar;
        public static final int activity_profile_btnChat = R.id.activity_profile_btnChat;
        public static final int activity_profile_desc = R.id.activity_profile_desc;
        public static final int activity_profile_llSite = R.id.activity_profile_llSite;
        public static final int activity_profile_llUserCode = R.id.activity_profile_llUserCode;
        public static final int activity_profile_rlDesc = R.id.activity_profile_rlDesc;
        public static final int activity_profile_tvName = R.id.activity_profile_tvName;
        public static final int activity_profile_tvSiteName = R.id.activity_profile_tvSiteName;
        public static final int activity_profile_tvUserCode = R.id.activity_profile_tvUserCode;
        public static final int activity_profile_tvUserName = R.id.activity_profile_tvUserName;
        public static final int avatar = R.id.avatar;
        public static final int checkBox = R.id.checkBox;
        public static final int image = R.id.image;
        public static final int ivImage = R.id.ivImage;
        public static final int ivLocation = R.id.ivLocation;
        public static final int leftAvatar = R.id.leftAvatar;
        public static final int leftMessage = R.id.leftMessage;
        /**
         * An id, not the menu of MenuResources that has the same name; the two are different
         * values of different resource kinds.
         */
        public static final int menu_crop = R.id.menu_crop;
        public static final int menu_save = R.id.menu_save;
        public static final int mixListPanel = R.id.mixListPanel;
        public static final int name = R.id.name;
        public static final int pBImage = R.id.pBImage;
        public static final int quickSideBarTipsView = R.id.quickSideBarTipsView;
        public static final int quickSideBarView = R.id.quickSideBarView;
        public static final int rightAvatar = R.id.rightAvatar;
        public static final int rightDesc = R.id.rightDesc;
        public static final int rightMessage = R.id.rightMessage;
        public static final int sendError = R.id.sendError;
        public static final int sender = R.id.sender;
        public static final int sending = R.id.sending;
        public static final int snippet = R.id.snippet;
        public static final int systemMessage = R.id.systemMessage;
        public static final int title = R.id.title;
        public static final int tvTitle = R.id.tvTitle;
        public static final int viewGroup = R.id.viewGroup;
        public static final int viewPager = R.id.viewPager;
        public static final int weixin_act_ucrop = R.id.weixin_act_ucrop;
    }

    /**
     * Drawable ids; GroupProfile.getAvatarRes returns chat_default_group_avatar from here.
     */
    public static final class DrawableResources {
        public static final int chat_default_album_grid_image = R.drawable.chat_default_album_grid_image;
        public static final int chat_default_group_avatar = R.drawable.chat_default_group_avatar;
        public static final int chat_default_user_portrait_corner = R.drawable.chat_default_user_portrait_corner;
        public static final int chat_link_default_image = R.drawable.chat_link_default_image;
        public static final int chat_msg_tip = R.drawable.chat_msg_tip;
    }

    /**
     * Animation resource ids.
     */
    public static final class AnimResources {
        public static final int chat_image_enter = R.anim.chat_image_enter;
        public static final int chat_stay = R.anim.chat_stay;
    }

    /**
     * Menu resource ids, the ones an options menu is inflated from.
     */
    public static final class MenuResources {
        public static final int menu_crop = R.menu.menu_crop;
        public static final int menu_display_image = R.menu.menu_display_image;
    }

    public static final class StringResources {
        public static final int app_name = R.string.app_name;
    }

    /**
     * Two more ids, kept in a class named like R.id. They are fields apart from IdResources, so
     * code must read them as AppResources.id.
     */
    public static final class id {
        public static final int menu_refresh = R.id.menu_refresh;
        public static final int menu_wxshare = R.id.menu_wxshare;
    }

    /**
     * A menu resource kept apart from MenuResources in the same way.
     */
    public static final class menu {
        public static final int menu_web = R.menu.menu_web;
    }
}
