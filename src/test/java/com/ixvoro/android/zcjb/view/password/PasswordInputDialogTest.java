/*
 * Robolectric tests for the six-digit password dialog. Each test opens the dialog on a fresh
 * activity with a listener that records events, then taps its keypad buttons by view id. It then
 * checks the recorded events, and whether the dialog still has a parent. JUnit makes a new
 * instance for each test, so the events list starts empty every time.
 */
package com.ixvoro.android.zcjb.view.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ixvoro.android.zcjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordInputDialogTest {

    /**
     * Holds "close" for a close and the password itself for a completed input, in arrival order,
     * so toString gives for example [103459].
     */
    private final List<String> events = new ArrayList<>();

    private PasswordInputDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordInputDialog dialog = new PasswordInputDialog(activity).setListener(new PasswordInputDialog.OnPasswordListener() {
            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public void onInputComplete(String password) {
                events.add(password);
            }
        });
        dialog.show();
        // The tests later treat a null parent as the sign that the dialog was dismissed, so it
        // must have one right after show().
        assertNotNull(dialog.getParent());
        return dialog;
    }

    private static void press(PasswordInputDialog dialog, int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).performClick();
            // ButterKnife's click listener takes one click per frame.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sixDigitsCompleteTheInputAndDeleteTakesOneBack() {
        PasswordInputDialog dialog = open();
        // Taps 1, 2, delete, 0, 3, 4, 5. Delete removes the 2, leaving 1,0,3,4,5: five digits, so
        // no event yet. The 9 below then completes 103459.
        press(dialog, R.id.view_password_input_num1, R.id.view_password_input_num2, R.id.view_password_input_delete,
                R.id.view_password_input_num0, R.id.view_password_input_num3, R.id.view_password_input_num4,
                R.id.view_password_input_num5);
        assertTrue(events.isEmpty());
        press(dialog, R.id.view_password_input_num9);
        assertEquals("[103459]", events.toString());
        assertNull(dialog.getParent());
    }

    @Test
    public void closeTellsTheListenerAndDetaches() {
        PasswordInputDialog dialog = open();
        // A digit is typed first, so closing with a partial input must still report only "close"
        // and no password.
        press(dialog, R.id.view_password_input_num7, R.id.view_password_input_closeIV);
        assertEquals("[close]", events.toString());
        assertNull(dialog.getParent());
    }
}
