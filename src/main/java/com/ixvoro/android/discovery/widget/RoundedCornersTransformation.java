/*
 * Glide transformation that copies a loaded bitmap into a pooled bitmap of the same size, painting
 * it through a shader into a rounded rectangle inset on every side. The pixel radius and margin
 * fixed at construction also define equality, the hash and the disk cache key, so Glide reuses
 * cached results only for matching settings.
 */
package com.ixvoro.android.discovery.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation drawing the picture with rounded corners (radius in dp), inset by margin dp.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.ixvoro.android.discovery.widget.RoundedCornersTransformation";

    private final int radius;
    private final int margin;

    /**
     * Converts dp to pixels, truncating: radius 4 at density 2.75 gives 11, and margin 1 gives 2.
     */
    public RoundedCornersTransformation(Context context, int radius, int margin) {
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = (int) (radius * density);
        this.margin = (int) (margin * density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result is sized from the source bitmap, not from outWidth and outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP shading draws each source pixel at its own position; only the rounded rectangle
        // receives paint.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With radius 11 and margin 2, the digested text is ID followed by "112".
        messageDigest.update((ID + radius + margin).getBytes(Charset.forName("UTF-8")));
    }
}
