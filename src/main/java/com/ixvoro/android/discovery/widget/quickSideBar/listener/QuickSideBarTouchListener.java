package com.ixvoro.android.discovery.widget.quickSideBar.listener;

/**
 * Touches on the letter side bar.
 */
public interface QuickSideBarTouchListener {
    /** The finger moved onto letter (index position), at height y within the bar. */
    void onLetterChanged(String letter, int position, float y);

    /** The finger went down (true) or up (false). */
    void onLetterTouching(boolean touching);
}
