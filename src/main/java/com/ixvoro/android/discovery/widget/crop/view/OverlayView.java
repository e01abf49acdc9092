package com.ixvoro.android.discovery.widget.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the crop frame over the picture: the area outside the frame dimmed, the frame border and
 * optionally a 3x3 grid.
 */
public class OverlayView extends View {
    /** Space kept around the crop frame, as a share of the view's smaller side. */
    private static final float PADDING = 0.08f;

    private final RectF cropRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private float aspectRatio;
    private int dimmedColor = 0x8c000000;
    private boolean ovalDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The largest frame of the ratio (width / height; 1 when not positive) centred in a view of
     * the given size with the padding kept free.
     */
    static void computeCropRect(int width, int height, float ratio, RectF out) {
        if (width <= 0 || height <= 0) {
            out.setEmpty();
            return;
        }
        float r = ratio > 0 ? ratio : 1f;
        float padding = Math.min(width, height) * PADDING;
        float availableW = width - 2 * padding;
        float availableH = height - 2 * padding;
        float w = availableW;
        float h = w / r;
        if (h > availableH) {
            h = availableH;
            w = h * r;
        }
        float left = (width - w) / 2;
        float top = (height - h) / 2;
        out.set(left, top, left + w, top + h);
    }

    public void setTargetAspectRatio(float ratio) {
        this.aspectRatio = ratio;
        computeCropRect(getWidth(), getHeight(), aspectRatio, cropRect);
        invalidate();
    }

    public RectF getCropViewRect() {
        return cropRect;
    }

    public void setDimmedColor(int dimmedColor) {
        this.dimmedColor = dimmedColor;
        invalidate();
    }

    public void setOvalDimmedLayer(boolean ovalDimmedLayer) {
        this.ovalDimmedLayer = ovalDimmedLayer;
        invalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeCropRect(w, h, aspectRatio, cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        clip.reset();
        if (ovalDimmedLayer) {
            clip.addOval(cropRect, Path.Direction.CW);
        } else {
            clip.addRect(cropRect, Path.Direction.CW);
        }
        canvas.clipPath(clip, Region.Op.DIFFERENCE);
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (showCropGrid) {
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3;
                float y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, framePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, framePaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropRect, framePaint);
        }
    }
}
