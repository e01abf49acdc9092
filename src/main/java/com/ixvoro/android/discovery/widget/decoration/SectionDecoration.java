/*
 * Reserves a band above each row that starts a new section of a RecyclerView and paints the
 * section's label into it. getItemOffsets pushes the first row of each section down by
 * headerHeight, and onDraw fills the gap left above that row with the background and the text.
 * Both methods go through isFirstInSection, which compares a position's section string with the
 * previous position's. Both also call measure first, which sizes the band from the screen density
 * on first use.
 */
package com.ixvoro.android.discovery.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a section header (such as the initial letter) above the first row of each section of a
 * list.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    /** Tells the section of each row. */
    public interface SectionAdapter {
        /**
         * Called for a row and for the row before it. It may return null; two nulls count as the
         * same section.
         */
        String getSection(int position);
    }

    private final SectionAdapter adapter;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height of the band in pixels. It stays 0 until measure runs, and that 0 doubles as the
     * not-yet-measured marker.
     */
    private int headerHeight;

    public SectionDecoration(SectionAdapter adapter) {
        this.adapter = adapter;
        background.setColor(0xFFEEEEEE);
        text.setColor(Color.DKGRAY);
    }

    private boolean isFirstInSection(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, and position 0 always starts a section. E.g.
        // sections "A","A","B" make positions 0 and 2 headers.
        return position == 0 || !TextUtils.equals(adapter.getSection(position), adapter.getSection(position - 1));
    }

    private void measure(RecyclerView parent) {
        if (headerHeight == 0) {
            float density = parent.getResources().getDisplayMetrics().density;
            // E.g. at density 2.0 the band is 48 px high and the text 26 px.
            headerHeight = (int) (24 * density);
            text.setTextSize(13 * density);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        measure(parent);
        // A view with NO_POSITION gets no top offset.
        outRect.top = isFirstInSection(parent.getChildAdapterPosition(view)) ? headerHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        measure(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstInSection(position)) {
                // The band fills the top offset that getItemOffsets reserved, ending at the
                // child's top edge.
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                String section = adapter.getSection(position);
                if (section != null) {
                    // The text starts half a band in from the left padding. Its baseline sits a
                    // third of the band above the child, e.g. 16 px up for a 48 px band.
                    c.drawText(section, parent.getPaddingLeft() + headerHeight / 2f, bottom - headerHeight / 3f, text);
                }
            }
        }
    }
}
