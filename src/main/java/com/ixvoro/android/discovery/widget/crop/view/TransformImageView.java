package com.ixvoro.android.discovery.widget.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvoro.android.discovery.widget.crop.util.IoUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * An ImageView showing a picture through a matrix that can be scaled and moved; loads the picture
 * from a Uri and reports load, scale and rotation to a listener.
 */
public class TransformImageView extends AppCompatImageView {
    /** Pictures are loaded to at most this many pixels a side. */
    private static final int MAX_BITMAP_SIDE = 2048;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix currentImageMatrix = new Matrix();
    protected TransformImageListener transformImageListener;
    protected Bitmap bitmap;
    private final float[] values = new float[9];

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
        if (bitmap != null && listener != null) {
            listener.onLoadComplete();
        }
    }

    /**
     * @throws IOException when the picture cannot be read
     */
    public void setImageUri(Uri uri) throws Exception {
        InputStream in = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            IoUtil.closeQuietly(in);
        }
        int sample = 1;
        while (options.outWidth / sample > MAX_BITMAP_SIDE || options.outHeight / sample > MAX_BITMAP_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap result;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            result = BitmapFactory.decodeStream(in, null, decode);
        } finally {
            IoUtil.closeQuietly(in);
        }
        if (result == null) {
            IOException e = new IOException("Cannot decode " + uri);
            if (transformImageListener != null) {
                transformImageListener.onLoadFailure(e);
            }
            throw e;
        }
        bitmap = result;
        setImageBitmap(result);
        onImageLaidOut();
        if (transformImageListener != null) {
            transformImageListener.onLoadComplete();
        }
    }

    /** Called once a picture is set; places it in the view. */
    protected void onImageLaidOut() {
        currentImageMatrix.reset();
        setImageMatrix(currentImageMatrix);
    }

    public float getCurrentScale() {
        currentImageMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformImageListener != null) {
                transformImageListener.onScale(getCurrentScale());
            }
        }
    }

    public void postTranslate(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            currentImageMatrix.postTranslate(dx, dy);
            setImageMatrix(currentImageMatrix);
        }
    }
}
