package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * Stand-in for EasyPopup 1.1.x (com.zyyoona7.popup.EasyPopup, not served here): a builder around
 * a {@link PopupWindow} that shows a layout next to an anchor view and can dim a view group behind
 * it while shown. Configure, call {@link #apply()}, then show.
 */
public class EasyPopup implements PopupWindow.OnDismissListener {

    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;
    private ViewGroup dimTarget;
    private PopupWindow.OnDismissListener onDismissListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.contentView = null;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    /** Whether the popup takes focus and a touch outside it (or back) closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    /** Whether the dim view (or the anchor's window) is darkened while the popup shows. */
    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    /** Builds the window from the settings so far; call it before findViewById and show. */
    public EasyPopup apply() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow = new PopupWindow(contentView, width, height);
        if (focusAndOutsideEnable) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
        }
        popupWindow.setOnDismissListener(this);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow == null) {
            apply();
        }
        dimBackground(anchor);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Shows the popup beside the anchor. yGravity: 0 centred on the anchor, 1 above it, 2 below it,
     * 3 top edges aligned, 4 bottom edges aligned. xGravity: 0 centred, 1 left of it, 2 right of it,
     * 3 left edges aligned, 4 right edges aligned. x and y shift it further (px).
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        contentView.measure(measureSpec(width), measureSpec(height));
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // Offsets are from the anchor's bottom-left corner, as showAsDropDown takes them.
        int yOff;
        switch (yGravity) {
            case 1: yOff = -(anchorHeight + popupHeight); break;
            case 2: yOff = 0; break;
            case 3: yOff = -anchorHeight; break;
            case 4: yOff = -popupHeight; break;
            default: yOff = -(anchorHeight + popupHeight) / 2; break;
        }
        int xOff;
        switch (xGravity) {
            case 1: xOff = -popupWidth; break;
            case 2: xOff = anchorWidth; break;
            case 3: xOff = 0; break;
            case 4: xOff = anchorWidth - popupWidth; break;
            default: xOff = (anchorWidth - popupWidth) / 2; break;
        }
        dimBackground(anchor);
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y, Gravity.NO_GRAVITY);
    }

    private static int measureSpec(int size) {
        return size >= 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void dimBackground(View anchor) {
        if (!backgroundDimEnable) {
            return;
        }
        dimTarget = dimView != null ? dimView : (ViewGroup) anchor.getRootView();
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, dimTarget.getWidth(), dimTarget.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        dimTarget.getOverlay().add(dimDrawable);
    }

    @Override
    public void onDismiss() {
        if (dimDrawable != null) {
            dimTarget.getOverlay().remove(dimDrawable);
            dimDrawable = null;
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
