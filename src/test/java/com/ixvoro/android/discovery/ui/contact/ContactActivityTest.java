/*
 * Drives the contact screen under Robolectric. It builds the activity and drains the main looper,
 * then checks the order of the listed entries. It then checks how text typed into the search box
 * narrows the list and when the no-result label appears. Finally it checks that the cancel control
 * brings back the full list.
 */
package com.ixvoro.android.discovery.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixvoro.android.discovery.model.ProfileSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Test
    public void listsAccountsGroupsThenContactsAndFiltersByPinyin() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // Runs tasks posted to the main looper during setup, so anything the activity queued there
        // has happened before summaries is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (ProfileSummary s : activity.summaries) {
            names.add(s.getName());
        }
        // The whole list is compared as one string, so any change in order or in count fails here.
        assertEquals("[快递资讯, 朝阳网点群, 李明, 王芳]", names.toString());

        // Chinese input is matched through its pinyin: 王芳 -> WANGFANG
        activity.etSearch.setText("王芳");
        assertEquals(1, activity.rvData.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.tvCancel.getVisibility());
        // "wang" is also in the group's pinyin (CHAOYANGWANGDIANQUN)
        activity.etSearch.setText("wang");
        assertEquals(2, activity.rvData.getAdapter().getItemCount());
        activity.etSearch.setText("xyz");
        assertEquals(View.VISIBLE, activity.tvResult.getVisibility());
        assertEquals(View.GONE, activity.rvData.getVisibility());

        // Cancel clears the filter, and the adapter goes back to all four entries checked above.
        activity.tvCancel.performClick();
        assertEquals(4, activity.rvData.getAdapter().getItemCount());
    }
}
