/*
 * Draws a scanner frame overlay in the app's primary color: a thin outline, thick L-shaped corner
 * brackets, and a gradient line that either sweeps down the view or stays fixed at mid-height.
 * Dimensions and bracket points are computed in onSizeChanged, so that must run before onDraw.
 * Each onDraw rebuilds the line through updateGradient. While animating, onDraw also schedules the
 * next redraw about 16 ms later, and that loop is what moves the line.
 */
package com.ixvoro.android.bscan.core.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvoro.android.bscan.core.R;

public class ScanLine extends View {

  /**
   * Endpoints for drawLines, four floats per segment: eight segments, one horizontal and one
   * vertical per corner; null until onSizeChanged runs.
   */
  private float linePoints[];
  private int viewWidth;
  private int viewHeight;
  private Shader linearGradient;
  private int primaryColor;
  private RectF ovalRect;
  /**
   * Current y offset of the moving line in pixels; it grows by 5 per animated frame and wraps to 0
   * once past viewHeight.
   */
  private int scanLineTopMargin = 0;
  private boolean lineAnimate   = true;
  private DisplayMetrics displayMetrics;
  private int transparentColor;
  private int midColor;
  private int faintColor;

  public ScanLine(Context context) {
    this(context, null);
  }

  public ScanLine(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScanLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    displayMetrics = context.getResources().getDisplayMetrics();
    primaryColor = context.getResources().getColor(R.color.colorPrimary);
    // Same hue as the primary color at alpha 0, 42 and 127; these are the gradient stops that fade
    // the line out toward both ends.
    transparentColor =
        Color.argb(
            0,
            Color.red(primaryColor),
            Color.green(primaryColor),
            Color.blue(primaryColor));
    midColor =
        Color.argb(
            42,
            Color.red(primaryColor),
            Color.green(primaryColor),
            Color.blue(primaryColor));
    faintColor =
        Color.argb(
            127,
            Color.red(primaryColor),
            Color.green(primaryColor),
            Color.blue(primaryColor));
  }

  private float dpToPx(float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
  }
  /**
   * Standard MeasureSpec resolution: UNSPECIFIED keeps the default, AT_MOST caps it at the
   * parent's size, and EXACTLY takes the parent's size. For example, a default of 1080 with
   * AT_MOST 900 gives 900.
   */
  private int measureSize(int defaultSize, int measureSpec) {
    int resultSize = defaultSize;
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    switch (specMode) {
      case MeasureSpec.UNSPECIFIED:
        resultSize = defaultSize;
        break;
      case MeasureSpec.AT_MOST:
        resultSize = Math.min(defaultSize, specSize);
        break;
      case MeasureSpec.EXACTLY:
        resultSize = specSize;
        break;
    }
    return resultSize;
  }

  /**
   * Builds the 1-pixel-tall rect and its gradient for the current frame. When animated, each call
   * moves it down 5 px; with viewHeight 540 the offset goes 0, 5, … 540, then 545 > 540 resets it
   * to 0, so one pass takes 109 frames. When static, the rect is centered on viewHeight/2 ± 0.5.
   */
  private void updateGradient() {
    if (lineAnimate) {
      scanLineTopMargin += 5;
      if (scanLineTopMargin > viewHeight) {
        scanLineTopMargin = 0;
      }
      ovalRect       = new RectF(0, 0 + scanLineTopMargin, viewWidth, 1 +
                                                                                          scanLineTopMargin);
      // The gradient runs from the rect's left edge to its right edge, so the seven stops fade
      // from transparent to full color and back across the width.
      linearGradient = new LinearGradient(
          ovalRect.left,
          ovalRect.top,
          ovalRect.right,
          ovalRect.bottom,
          new int[]{transparentColor, midColor, faintColor, primaryColor, faintColor, midColor, transparentColor},
          null,
          Shader.TileMode.REPEAT);
    } else {
      ovalRect       = new RectF(0, viewHeight *
                                                                             1.0f / 2 - 0.5f, viewWidth, viewHeight * 1.0f / 2 +
                                                                                                             0.5f);
      linearGradient = new LinearGradient(
          ovalRect.left,
          ovalRect.top,
          ovalRect.right,
          ovalRect.bottom,
          new int[]{transparentColor, midColor, faintColor, primaryColor, faintColor, midColor, transparentColor},
          null,
          Shader.TileMode.REPEAT);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // One Paint is reused for the outline, brackets and line, which is why the stroke width is set
    // again before each shape.
    Paint paint = new Paint();
    paint.setColor(primaryColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(dpToPx(1.5f));
    canvas.drawRect(
        0, 0,
        viewWidth,
        viewHeight,
        paint);
    paint.setStrokeWidth(dpToPx(5));
    canvas.drawLines(linePoints, paint);

    paint.setStrokeWidth(dpToPx(1.5f));

    // updateGradient must run before drawOval: it advances the animation and also supplies the
    // rect being drawn.
    updateGradient();
    paint.setShader(linearGradient);
    // Stroking an oval inside a 1-pixel-tall rect gives a thin horizontal line shaded by the
    // gradient shader.
    canvas.drawOval(ovalRect, paint);
    if (lineAnimate) {
      // Redraws the whole view after about 16 ms (roughly 60 fps); once lineAnimate is false no
      // further redraw is posted.
      postInvalidateDelayed(16, 0, 0, viewWidth, viewHeight);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The default size is full screen width by half of it, e.g. 1080 x 540 on a 1080-pixel-wide
    // display, subject to the parent's specs.
    setMeasuredDimension(measureSize(displayMetrics.widthPixels, widthMeasureSpec),
                         measureSize(displayMetrics.widthPixels / 2, heightMeasureSpec));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewWidth = w;
    viewHeight = h;
    float margin = dpToPx(20);
    // Each corner gets a horizontal and a vertical segment 20 dp long. The bottom horizontals sit
    // at viewHeight - 1 so that they lie on the view's last pixel row.
    linePoints = new float[]{
        0, 0, margin, 0,
        0, 0, 0, margin,
        0, viewHeight - margin, 0, viewHeight,
        0, viewHeight - 1, margin, viewHeight - 1,
        viewWidth - margin, 0, viewWidth, 0,
        viewWidth, 0, viewWidth, margin,
        viewWidth, viewHeight - margin,  viewWidth, viewHeight,
        viewWidth - margin, viewHeight - 1, viewWidth, viewHeight - 1};
  }

  /**
   * Read only in onDraw and updateGradient, so the change takes effect on the next draw; no redraw
   * is requested here.
   */
  public void setLineAnimate(boolean lineAnimate) {
    this.lineAnimate = lineAnimate;
  }

  public void setVisible(boolean visible) {
    // Uses GONE rather than INVISIBLE, so the view also gives up its layout space.
    this.setVisibility(visible ? VISIBLE : GONE);
  }
}
