/*
 * Exercises ChatActivity end to end under Robolectric with conversations whose messages are seeded
 * beforehand. open starts the chat the way a conversation entry does, checks that the intent
 * targets ChatActivity, launches it and idles the main looper so messages load. rows asks the list
 * adapter for one view per position. The tests check that each seeded message kind gets its own
 * row view class, content and time header, and that a location row opens its detail screen. They
 * also check that sending text adds an own message and clears the input, and that a group tip
 * reports who joined.
 */
package com.ixvoro.android.discovery.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.NormalConversation;
import com.ixvoro.android.discovery.ui.location.LocationDetailActivity;
import com.ixvoro.android.discovery.widget.renderView.GroupTipRenderView;
import com.ixvoro.android.discovery.widget.renderView.ImageLeftRenderView;
import com.ixvoro.android.discovery.widget.renderView.ImageRightRenderView;
import com.ixvoro.android.discovery.widget.renderView.ListRenderView;
import com.ixvoro.android.discovery.widget.renderView.LocationLeftRenderView;
import com.ixvoro.android.discovery.widget.renderView.LocationRightRenderView;
import com.ixvoro.android.discovery.widget.renderView.SingleCardRenderView;
import com.ixvoro.android.discovery.widget.renderView.TextLeftRenderView;
import com.ixvoro.android.discovery.widget.renderView.TextRightRenderView;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** A conversation opens the chat from a screen, as a conversation list does. */
    private ChatActivity open(TIMConversationType type, String peer) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric, navToDetail only records the intent on the host's shadow, so the
        // intent is taken from there and started by hand.
        new NormalConversation(TIMManager.getInstance().getConversation(type, peer)).navToDetail(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Lets work posted to the main looper during startup reach the adapter before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<View> rows(ChatActivity activity) {
        ListView list = activity.findViewById(R.id.chat_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView forces a fresh row for each position, so its class shows which
            // render view the adapter chose.
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    @Test
    public void conversationShowsEachMessageKindInItsRowView() {
        ChatActivity activity = open(TIMConversationType.C2C, "kd_liming");
        List<View> rows = rows(activity);

        // The order follows the seeded conversation: text, image and location, each in its Left
        // and then Right form, followed by a single article card and an article list.
        Class<?>[] expected = {TextLeftRenderView.class, TextRightRenderView.class, ImageLeftRenderView.class,
                ImageRightRenderView.class, LocationLeftRenderView.class, LocationRightRenderView.class,
                SingleCardRenderView.class, ListRenderView.class};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], rows.get(i).getClass());
        }
        assertEquals("王站长，今天的派件单已经上传了", ((TextLeftRenderView) rows.get(0)).messageView.getText().toString());
        assertEquals("朝阳一部", ((LocationLeftRenderView) rows.get(4)).titleView.getText().toString());
        assertEquals("北京市朝阳区建国路88号", ((LocationLeftRenderView) rows.get(4)).snippetView.getText().toString());
        // The seeded list message fills the article container with three children.
        assertEquals(3, ((ListRenderView) rows.get(7)).articleContainer.getChildCount());
        // the seeded messages are 90 s apart: only the first one shows its time
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.systemMessage).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.systemMessage).getVisibility());
        // The action bar shows a display name instead of the peer id passed to open.
        assertEquals("李明", activity.getSupportActionBar().getTitle().toString());

        // a location opens its place (the manifest declares a map key)
        ((LocationLeftRenderView) rows.get(4)).messageContainer.performClick();
        // The click only records the intent, so the detail screen is built from it to check the
        // address it received.
        Intent place = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationDetailActivity.class.getName(), place.getComponent().getClassName());
        LocationDetailActivity detail = Robolectric.buildActivity(LocationDetailActivity.class, place).setup().get();
        assertEquals("北京市朝阳区建国路88号", ((TextView) detail.findViewById(R.id.location_address)).getText().toString());
    }

    @Test
    public void sentTextAppearsAsOwnMessage() {
        ChatActivity activity = open(TIMConversationType.C2C, "kd_wangfang");
        ((EditText) activity.findViewById(R.id.chat_input)).setText("明天早上八点开会");
        ((Button) activity.findViewById(R.id.chat_send)).performClick();
        // Drains the main looper so the finished send is reflected before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> rows = rows(activity);
        TextRightRenderView last = (TextRightRenderView) rows.get(rows.size() - 1);
        assertEquals("明天早上八点开会", last.messageView.getText().toString());
        // The sending indicator is hidden once the send has completed.
        assertEquals(View.GONE, last.findViewById(R.id.sending).getVisibility());
        // The input field is emptied after a send.
        assertEquals("", ((EditText) activity.findViewById(R.id.chat_input)).getText().toString());
    }

    @Test
    public void groupTipsShowWhoJoined() {
        ChatActivity activity = open(TIMConversationType.Group, "grp_chaoyang");
        View first = rows(activity).get(0);
        assertTrue(first instanceof GroupTipRenderView);
        // The tip text combines the joined member's name with the join phrase.
        assertEquals("赵云 Amy 加入群", ((TextView) first.findViewById(R.id.systemMessage)).getText().toString());
    }
}
