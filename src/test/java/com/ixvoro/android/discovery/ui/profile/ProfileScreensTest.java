/*
 * Opens the profile screens with an identify extra and checks what they show for a contact, a
 * discovery account and a group. It then follows their buttons to the chat and member-list
 * screens. start builds an activity and drains the main looper, and text reads a TextView by id.
 * The group test passes the intent captured from the profile screen to the member screen, so the
 * extras arrive exactly as the profile screen sent them.
 */
package com.ixvoro.android.discovery.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.GroupMemberProfile;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.tencent.TIMConversationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void contactProfileShowsCodeAndSiteAndStartsChat() {
        ProfileActivity activity = start(ProfileActivity.class,
                new Intent().putExtra("identify", "kd_liming"));

        assertEquals("李明", text(activity, R.id.activity_profile_tvName));
        assertEquals("KD1001", text(activity, R.id.activity_profile_tvUserCode));
        assertEquals("朝阳一部", text(activity, R.id.activity_profile_tvSiteName));
        // For a contact the description row is hidden; the next test checks the reverse layout for
        // an account.
        assertEquals(View.GONE, activity.findViewById(R.id.activity_profile_rlDesc).getVisibility());

        activity.findViewById(R.id.activity_profile_btnChat).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // Robolectric records started activities instead of launching them, so the test inspects
        // the intent.
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kd_liming", chat.getStringExtra("identify"));
        // The conversation type travels as a Serializable extra and must be the one-to-one type.
        assertEquals(TIMConversationType.C2C, chat.getSerializableExtra("type"));
    }

    @Test
    public void discoveryAccountProfileShowsDescriptionInstead() {
        ProfileActivity activity = start(ProfileActivity.class,
                new Intent().putExtra("identify", "dx_news"));

        assertEquals("发现号", text(activity, R.id.activity_profile_tvUserName));
        assertEquals("每日推送快递行业资讯", text(activity, R.id.activity_profile_desc));
        // An account hides the user-code row and relabels the chat button.
        assertEquals(View.GONE, activity.findViewById(R.id.activity_profile_llUserCode).getVisibility());
        assertEquals("进入发现号", text(activity, R.id.activity_profile_btnChat));
    }

    @Test
    public void groupProfileLeadsToSortedMemberListWithLetterIndex() {
        GroupProfileActivity profile = start(GroupProfileActivity.class,
                new Intent().putExtra("identify", "grp_chaoyang"));
        assertEquals("朝阳网点群", text(profile, R.id.activity_group_profile_tvGroupName));
        // The group profile shows three member views inline, while the member list below holds
        // five entries.
        assertEquals(3, ((LinearLayout) profile.findViewById(R.id.activity_group_profile_members)).getChildCount());

        profile.findViewById(R.id.activity_group_profile_moreMembers).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(GroupMemberActivity.class.getName(), intent.getComponent().getClassName());

        GroupMemberActivity members = start(GroupMemberActivity.class, intent);
        List<String> names = new ArrayList<>();
        for (GroupMemberProfile member : members.members) {
            names.add(member.getName());
        }
        // The names are sorted by the first letter of their pinyin or Latin spelling: A, L, W, W,
        // Z.
        assertEquals("[Amy, 李明-派件, 王芳, 王站长, 赵云]", names.toString());
        assertEquals(5, members.recyclerView.getAdapter().getItemCount());
        // letterIndex maps a letter to the first position that has it: W first appears at index 2
        // and Z at index 4.
        assertEquals(Integer.valueOf(2), members.letterIndex.get("W"));
        assertEquals(Integer.valueOf(4), members.letterIndex.get("Z"));

        // Simulates the side bar picking W, after which the tips view must show that letter.
        members.onLetterChanged("W", 22, 100f);
        assertEquals("W", members.tipsView.getText());
    }
}
