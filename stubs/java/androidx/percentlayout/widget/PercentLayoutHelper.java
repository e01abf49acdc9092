package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixvoro.android.zcjb.R;

/**
 * Stand-in for androidx.percentlayout's PercentLayoutHelper (the artifact is not served here):
 * holds a child's sizes as fractions of its parent's width and turns them into pixels at measure
 * time. Only a width and a start margin are supported, the two the program sets.
 */
public class PercentLayoutHelper {

    private PercentLayoutHelper() {
    }

    /** Reads app:layout_widthPercent and app:layout_marginStartPercent (res/values/stubs_attrs.xml). */
    static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        PercentLayoutInfo info = new PercentLayoutInfo();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
        info.widthPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f);
        info.startMarginPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_marginStartPercent, 1, 1, -1f);
        array.recycle();
        return info;
    }

    /** A child's percentages (0.35f = 35%); a negative value leaves that size as the layout gives it. */
    public static class PercentLayoutInfo {

        public float widthPercent = -1f;
        public float startMarginPercent = -1f;

        /** Sets the child's width and start margin from the parent's width (px). */
        void fillLayoutParams(ViewGroup.MarginLayoutParams params, int parentWidth) {
            if (widthPercent >= 0) {
                params.width = Math.round(parentWidth * widthPercent);
            }
            if (startMarginPercent >= 0) {
                params.setMarginStart(Math.round(parentWidth * startMarginPercent));
            }
        }
    }
}
