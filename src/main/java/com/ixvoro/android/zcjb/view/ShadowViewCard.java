/*
 * Reads its look from the ShadowViewCard styleable by fixed index into fields, applies the four
 * paddings as real view padding, and switches the view to a software layer. On every frame,
 * dispatchDraw paints the shadowed rounded card inside that padding, then lets FrameLayout draw
 * the children on top.
 */
package com.ixvoro.android.zcjb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.zcjb.R;

/**
 * FrameLayout that draws a rounded rectangle in the card colour with a drop shadow behind its children, inset
 * by its padding.
 */
public class ShadowViewCard extends FrameLayout {

    private int cornerRadius;
    private int shadowColor;

    private int cardColor;
    private int paddingTop;

    private int paddingBottom;
    private int paddingLeft;

    private int paddingRight;
    private int shadowSpread;

    private int shadowOffset;
    private int shadowAlpha;

    public ShadowViewCard(@NonNull Context context) {
        this(context, null);
    }

    public ShadowViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The numeric arguments are styleable indices: 8 corner radius, 2 shadow colour, 1 card
        // colour, 9/7/3/0 top/right/left/bottom padding, 5 spread, 4 offset, 6 alpha. Each padding
        // defaults to 5dp and the offset to 1dp.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowViewCard);
        cornerRadius = ta.getDimensionPixelSize(8, 0);
        shadowColor = ta.getColor(2, getResources().getColor(R.color.shadow_default_color));
        cardColor = ta.getColor(1, getResources().getColor(R.color.shadow_card_default_color));
        paddingTop = ta.getDimensionPixelSize(9, dpToPx(getContext(), 5));
        paddingRight = ta.getDimensionPixelSize(7, dpToPx(getContext(), 5));
        paddingLeft = ta.getDimensionPixelSize(3, dpToPx(getContext(), 5));
        paddingBottom = ta.getDimensionPixelSize(0, dpToPx(getContext(), 5));
        shadowSpread = ta.getDimensionPixelSize(5, dpToPx(getContext(), 0));
        shadowOffset = ta.getDimensionPixelSize(4, dpToPx(getContext(), 1));
        shadowAlpha = ta.getInteger(6, 10);
        ta.recycle();
        // The same values inset both the children and the painted card, so children sit on the
        // card and the padding leaves room for the shadow.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // setShadowLayer 需要软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    public static int dpToPx(final Context context, final float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel; for example, 5dp at density
        // 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A fresh Paint is built on every draw, so field changes show up on the next draw.
        Paint p = new Paint();
        p.setColor(cardColor);
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        float left = paddingLeft;
        float top = paddingTop;
        float right = getWidth() - paddingRight;
        float bottom = getHeight() - paddingBottom;
        // shadowAlpha is passed as the blur radius and shadowOffset as both the x and y shift;
        // with the defaults, the shadow is blurred by 10 and moved 1dp right and down.
        p.setShadowLayer(shadowAlpha, shadowOffset, shadowOffset, shadowColor);
        RectF rect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, p);
        canvas.save();
        // The card is painted before super.dispatchDraw, so the children are drawn over it.
        super.dispatchDraw(canvas);
    }

}
