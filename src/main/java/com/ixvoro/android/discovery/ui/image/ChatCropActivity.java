/*
 * Crops an image chosen by the caller and returns the outcome through setResult. The intent must
 * carry an input and an output Uri, and may carry an aspect ratio and a maximum result size.
 * initViews must run before readIntentExtras, which configures the crop view that initViews looks
 * up. Once the image loads the view fades in, and the crop menu item writes the crop as JPEG to
 * the output Uri and finishes with RESULT_OK. Any failure finishes with result code 96 and the
 * Throwable in the error extra.
 */
package com.ixvoro.android.discovery.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.widget.crop.util.IoUtil;
import com.ixvoro.android.discovery.widget.crop.view.GestureCropImageView;
import com.ixvoro.android.discovery.widget.crop.view.OverlayView;
import com.ixvoro.android.discovery.widget.crop.view.TransformImageView;
import com.ixvoro.android.discovery.widget.crop.view.UCropView;

import java.io.OutputStream;

public class ChatCropActivity extends BaseActivity {


    /**
     * Read from the intent in readIntentExtras, opened for writing by cropAndSave, and echoed back
     * in the result.
     */
    private Uri outputUri;

    UCropView cropView;
    GestureCropImageView cropImageView;
    OverlayView overlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResources.activity_chat_crop);
        initViews();
        readIntentExtras();
    }

    void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        cropView = (UCropView) findViewById(AppResources.IdResources.weixin_act_ucrop);
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        // Zooming by gesture is on and rotation is off, so the user can scale the image but not
        // turn it.
        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(false);
        // Dims the area outside the crop frame with translucent black and uses a rectangular
        // rather than oval dimmed layer, with a frame shown and no grid.
        overlayView.setDimmedColor(Color.parseColor("#AA000000"));
        overlayView.setOvalDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setShowCropGrid(false);
    }

    void readIntentExtras() {
        final Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra("com.ixvoro.android.discovery.InputUri");
        outputUri = intent.getParcelableExtra("com.ixvoro.android.discovery.OutputUri");
        // Both Uris are needed: the input feeds the view and the output is where cropAndSave
        // writes. A failing setImageUri or a missing Uri ends the activity with an error result.
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri);
            } catch (Exception e) {
                setErrorAndFinish(e);
            }
        } else {
            setErrorAndFinish(new NullPointerException("Both input and output Uri must be specified"));
        }


        // Retrieve the aspect ratio of the cropping area
        if (intent.getBooleanExtra("com.ixvoro.android.discovery.AspectRatioSet", false)) {
            // The ratio is X divided by Y, so 16 and 9 give about 1.78. If either value is zero or
            // negative, 0.0F is set instead.
            float aspectRatioX = intent.getFloatExtra("com.ixvoro.android.discovery.AspectRatioX", 0);
            float aspectRatioY = intent.getFloatExtra("com.ixvoro.android.discovery.AspectRatioY", 0);
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
            } else {
                cropImageView.setTargetAspectRatio(0.0F);
            }
        }


        // Retrieve the max size of the cropped area
        if (intent.getBooleanExtra("com.ixvoro.android.discovery.MaxSizeSet", false)) {
            int maxSizeX = intent.getIntExtra("com.ixvoro.android.discovery.MaxSizeX", 0);
            int maxSizeY = intent.getIntExtra("com.ixvoro.android.discovery.MaxSizeY", 0);

            // Both limits must be positive to be applied; otherwise only a warning is logged and
            // no maximum is set.
            if (maxSizeX > 0 && maxSizeY > 0) {
                cropImageView.setMaxResultImageSizeX(maxSizeX);
                cropImageView.setMaxResultImageSizeY(maxSizeY);
            } else {
                Log.w("ChatCropActivity",
                        "EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }
        }

        // The listener's onLoadComplete fades the crop view in, and its onLoadFailure ends the
        // activity with an error result.
        cropImageView.setTransformImageListener(transformListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppResources.MenuResources.menu_crop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == AppResources.IdResources.menu_crop) {
            cropAndSave();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void cropAndSave() {
        OutputStream os = null;
        try {
            // cropImage may return null, which is reported as an error instead of writing an empty
            // output.
            Bitmap bitmap = cropImageView.cropImage();
            if (bitmap != null) {
                os = getContentResolver().openOutputStream(outputUri);
                // Writes JPEG at quality 85 straight to the content stream of outputUri. The
                // bitmap is recycled right after, since it is not needed once compressed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
                bitmap.recycle();
                setResultAndFinish(outputUri, cropImageView.getTargetAspectRatio());
            } else {
                setErrorAndFinish(new NullPointerException("CropImageView.cropImage() returned null."));
            }
        } catch (Exception e) {
            setErrorAndFinish(e);
        } finally {
            // Runs on success and on failure alike. os is still null if cropImage threw or
            // returned null before the stream was opened.
            IoUtil.closeQuietly(os);
        }
    }

    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Visibility is set at the start of the fade, so the view shows together with
                    // the animation.
                    cropView.setVisibility(View.VISIBLE);
                    cropImageView.setImageToWrapCropBounds();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            cropView.startAnimation(fadeIn);
        }

        @Override
        public void onLoadFailure(Exception e) {
            setErrorAndFinish(e);
        }
    };


    private void setResultAndFinish(Uri outputUri, float resultAspectRatio) {
        // The caller gets back the same output Uri and the aspect ratio the crop view had when
        // cropping.
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("com.ixvoro.android.discovery.OutputUri", outputUri)
                .putExtra("com.ixvoro.android.discovery.CropAspectRatio", resultAspectRatio));
        finish();
    }

    private void setErrorAndFinish(Throwable t) {

        Log.e("ChatCropActivity", "setResultException: " + t.getMessage(), t);

        // 96 differs from RESULT_OK and RESULT_CANCELED, so the caller can tell an error apart.
        // The Throwable travels as a Serializable extra.
        setResult(96, new Intent()
                .putExtra("com.ixvoro.android.discovery.Error", t));
        finish();
    }
}
