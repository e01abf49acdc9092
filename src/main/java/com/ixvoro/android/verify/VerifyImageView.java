/*
 * An image view that turns taps into numbered markers, up to a cap, and reports when the cap is
 * reached. Each finger-up adds a CaptchaPoint at the touch position unless the tap lands inside an
 * existing marker. onDraw paints every marker as a filled circle labelled with its 1-based order.
 * When the count reaches maxPoints, the listener given to setOnClickListener is called. getPoints
 * returns the taps scaled to percentages of the view size, and clearPoints empties the list and
 * redraws.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class VerifyImageView extends AppCompatImageView {
  /**
   * One paint draws both the circle and its label, so its color is switched before each draw call.
   */
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Used in pixels both as the circle radius and as the label text size.
   */
  private int radius = 36;
  private ArrayList<CaptchaPoint> points = new ArrayList<>();
  /**
   * setPointSize changes this cap but does not trim points already recorded.
   */
  private int maxPoints = 5;
  private int color = getResources().getColor(R.color.colorPrimary);

  /**
   * Kept here instead of being passed to super, so normal click handling never calls it; only
   * dispatchTouchEvent does, once the cap is reached.
   */
  private OnClickListener clickListener;

  public VerifyImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    paint.setTextSize(radius);
    paint.setTextAlign(Paint.Align.CENTER);

    setClickable(true);
    setFocusable(true);
    setFocusableInTouchMode(true);
  }

  public VerifyImageView(Context context) {
    this(context, null);
  }

  public VerifyImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public void setPointSize(int size) {
    this.maxPoints = size;
  }

  /**
   * Each stored pixel center becomes a percentage of the current view size; for example, a tap at
   * x=150 in a 300-wide view yields 50. The result holds new objects with only the centers set.
   */
  public List<CaptchaPoint> getPoints() {
    ArrayList<CaptchaPoint> percentPoints = new ArrayList<>();
    for (CaptchaPoint point : this.points) {
      CaptchaPoint percentPoint = new CaptchaPoint();
      percentPoint.centerX = point.centerX / getWidth() * 100;
      percentPoint.centerY = point.centerY / getHeight() * 100;
      percentPoints.add(percentPoint);
    }
    return percentPoints;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener l) {
    this.clickListener = l;
  }

  public void clearPoints() {
    this.points.clear();
    invalidate();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Only the up event of a gesture counts as a tap, and only while under the cap; every other
    // event goes to the normal dispatch.
    if (event.getAction() == MotionEvent.ACTION_UP && this.points.size() < this.maxPoints) {
      float x = event.getX();
      float y = event.getY();

      CaptchaPoint point = new CaptchaPoint();
      point.setCircle(x, y, radius);

      // A tap inside any existing marker is not added, so one spot cannot be counted twice; the
      // loop stops at the first hit.
      boolean find = false;
      for (CaptchaPoint p : this.points) {
        find = p.contains(x, y);
        if (find) break;
      }

      if (!find) {
        this.points.add(point);
        invalidate();
      }

      // Once the list is full, later up events fail the size check above, so the listener fires on
      // the tap that fills the list.
      if (this.points.size() >= maxPoints && this.clickListener != null) {
        this.clickListener.onClick(this);
      }

      // Consuming the up event keeps the base view from handling it.
      return true;
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The loop index gives each marker its label, starting at 1.
    for (int i = 0, len = this.points.size(); i < len; i++) {
      CaptchaPoint point = this.points.get(i);
      float centerX = point.centerX;
      float centerY = point.centerY;

      // draw circle
      paint.setColor(color);
      canvas.drawCircle(centerX, centerY, radius, paint);

      // draw index
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();
      // This is the offset from the circle center to the text baseline that centers the label
      // vertically: half the text height minus the part below the baseline. For example, top -30
      // and bottom 8 give 19 - 8 = 11, so the baseline sits 11px below the center.
      float centerVertical = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

      // Reset on every point because the same paint was just set to the circle color.
      paint.setColor(Color.WHITE);
      canvas.drawText(String.valueOf(i + 1), centerX, centerY + centerVertical, paint);
    }
  }
}
