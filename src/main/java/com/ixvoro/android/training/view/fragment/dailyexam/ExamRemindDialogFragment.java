/*
 * Shows a small floating reminder with the daily task's title, pinned to the top-end corner
 * without dimming the screen or taking focus. The caller sets the title and a callback before
 * showing it. A tap reports through postUuidResult and closes the reminder. A vertical drag moves
 * the window and stores its offset in windowY, so onStart puts it back in the same place.
 */
package com.ixvoro.android.training.view.fragment.dailyexam;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ixvoro.android.training.R;
import com.ixvoro.android.training.databinding.DailyStudyBinding;
import com.ixvoro.android.training.view.base.ViewFragment;

public class ExamRemindDialogFragment extends ViewFragment<DailyStudyBinding> {

    /**
     * Vertical window offset in pixels, starting at 200 and updated on every drag move.
     */
    private int windowY = 200;
    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.daily_study);
        setThemeRes(R.style.StudyTheme);
    }

    public ExamRemindDialogFragment setTitle3(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0f;
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Plain assignment replaces any flags already in the attributes with FLAG_NOT_FOCUSABLE
        // alone, so key focus stays with the window behind.
        wlp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wlp.gravity = Gravity.END | Gravity.TOP;
        wlp.y = windowY;
        window.setAttributes(wlp);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // An empty title falls back to a fixed default text.
        if (getKit().isEmpty(title))
            title = "每日一课学习任务";
        binding.text.setText(title);
        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            float lastY, downY;
            boolean isClick;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        lastY = event.getRawY();
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A move farther than the system touch slop from the down point cancels
                        // the tap. Example: down at 500 and a move to 530 with a slop of 16 shifts
                        // the window 30 px down and no longer counts as a click.
                        if (Math.abs(event.getRawY() - downY) > ViewConfiguration.get(getActivity()).getScaledTouchSlop())
                            isClick = false;
                        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
                        attributes.x = 0;
                        // Shifts by the distance since the last event, not since down, so each
                        // move adds only the new distance.
                        attributes.y += (event.getRawY() - lastY);
                        lastY = event.getRawY();
                        windowY = attributes.y;
                        getDialog().getWindow().setAttributes(attributes);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isClick) {
                            postUuidResult(null);
                            close();
                        }
                        break;
                }
                // Consuming every event keeps MOVE and UP coming to this listener.
                return true;
            }
        });
    }
}
