/*
 * Paints a rounded square holding one letter near the right edge of the view, kept level with a
 * given y. setText stores the letter and y and asks for a redraw. onDraw centres the square on
 * that y but clamps it so it stays within the view's height.
 */
package com.ixvoro.android.discovery.widget.quickSideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The big letter shown beside the side bar while it is touched, level with the finger.
 */
public class QuickSideBarTipsView extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Side of the square, 56 dp converted to pixels.
     */
    private final float size;
    private String letter = "";
    private float centerY;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = 56 * density;
        background.setColor(0xCC1E88E5);
        text.setColor(Color.WHITE);
        text.setTextSize(28 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public String getText() {
        return letter;
    }

    public void setText(String letter, int position, float y) {
        this.letter = letter;
        this.centerY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clamps the square inside the view. E.g. with height 400 and size 112, centerY 20 gives
        // top 0 and centerY 390 gives top 288.
        float top = Math.max(0, Math.min(centerY - size / 2, getHeight() - size));
        // The square's right edge sits a quarter of its size in from the view's right edge.
        float left = getWidth() - size - size / 4;
        canvas.drawRoundRect(new RectF(left, top, left + size, top + size), size / 6, size / 6, background);
        // Align.CENTER centres the glyph horizontally on this x. The baseline sits at 70% of the
        // square's height.
        canvas.drawText(letter, left + size / 2, top + size * 0.7f, text);
    }
}
