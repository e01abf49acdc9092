package com.ixvoro.android.discovery.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the soft keyboard as soon as a list is touched, so the search box's keyboard does not
 * cover the results. The touch itself goes on to the list.
 */
public class ContactTouchListener implements RecyclerView.OnItemTouchListener {
    private final InputMethodManager imm;

    public ContactTouchListener(Context context) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && imm != null) {
            imm.hideSoftInputFromWindow(rv.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
