/*
 * Opens the wheel picker popup on a bare activity with three status entries and types one
 * character into its search box. It then waits until the wheel holds a single entry, confirms, and
 * checks that the select listener received that entry. The popup is configured by a chain of
 * setters ending in show, which is anchored to the window's decor view.
 */
package com.ixvoro.android.zcjb.util.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.entity.InnerStatusWheelEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelPickerPopupTest {

    @Test
    public void searchNarrowsTheWheelAndConfirmPicksTheMiddleEntry() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<WheelItem> items = new ArrayList<>();
        items.add(status("10", "待揽收"));
        items.add(status("20", "已揽收"));
        items.add(status("30", "已签收"));
        final List<WheelItem> picked = new ArrayList<>();
        WheelPickerPopup popup = WheelPickerPopup.getInstance(activity)
                .setItems(items)
                .setOnSelectListener(picked::add)
                .show(activity.getWindow().getDecorView());
        View content = popup.getContentView();
        WheelPicker wheel = content.findViewById(R.id.wp_dialog_wheel_picker);

        ((EditText) content.findViewById(R.id.et_dialog_wheel_picker_search)).setText("签");
        // the filter runs on an io thread and hands its result to the main thread
        long deadline = System.nanoTime() + 60_000_000_000L;
        // Polls for up to sixty seconds, sleeping before each idle so the filtered list has time
        // to be posted to the main looper.
        while (wheel.getData().size() != 1 && System.nanoTime() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, wheel.getData().size());

        // With one entry left, confirming hands exactly that entry, code 30, to the select
        // listener.
        content.findViewById(R.id.tv_dialog_wheel_picker_confirm).performClick();
        assertEquals(1, picked.size());
        assertEquals("30", picked.get(0).getStringCode());
    }

    private static InnerStatusWheelEntity status(String code, String name) {
        InnerStatusWheelEntity entity = new InnerStatusWheelEntity();
        entity.setInnerStatusCode(code);
        entity.setInnerStatusName(name);
        return entity;
    }
}
