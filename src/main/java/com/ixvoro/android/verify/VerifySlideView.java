/*
 * Runs a slide-puzzle check inside a VerifyDialog. It fetches a verification instance, then the
 * background and piece images for it; the user drags the piece with a SeekBar, and the piece's
 * centre position is sent for checking. loadInstance and loadImages call each other: images need
 * instanceId, and an image response without usable data, or with code 5001 or 5008, fetches a new
 * instance. Each request is observed with this fragment as lifecycle owner. instanceId, retryCount
 * and config come from VerifyDialog, and failed checks count toward config's maximum.
 */
package com.ixvoro.android.verify;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.http.HttpTask;

public class VerifySlideView extends VerifyDialog {

    private ImageView imageView;
    private ImageView cropImageView;
    private SeekBar seekBar;
    private TextView statusText;
    private FrameLayout progressLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_slide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset each time the view is created. The refresh button does not reset it, so manual
        // refreshes still count earlier failed checks toward the limit.
        retryCount = 0;

        imageView = view.findViewById(R.id.verifyIv);
        statusText = view.findViewById(R.id.statusTv);
        seekBar = view.findViewById(R.id.verifySb);
        cropImageView = findView(R.id.ivCropImage);
        TextView refreshButton = view.findViewById(R.id.refreshBtn);
        progressLayout = view.findViewById(R.id.progressFl);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImages();
            }
        });
        // Disabled until a slide image arrives, so the piece cannot be moved over a placeholder.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float moveX = progress;
                // Progress is treated as a percent of the image width and clamped so the piece
                // stays inside. With a 300 px image and a 60 px piece, progress 50 gives 150, and
                // progress 90 gives min(270, 240) = 240.
                cropImageView.setTranslationX(Math.min(imageView.getWidth() / 100f * moveX, imageView.getWidth() - cropImageView.getWidth()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Submits when the finger lifts. The position sent is taken from the piece's
                // translation, not from this progress value.
                submitSlide(seekBar.getProgress());
            }
        });
        loadInstance();
    }

    private void loadInstance() {
        VerifyRepository.requestInstance()
                .asLiveData()
                .observe(this, new Observer<HttpTask<VerifyResponse<VerifyInstance>>>() {
                    @Override
                    public void onChanged(HttpTask<VerifyResponse<VerifyInstance>> task) {
                        handleResponse(task);
                    }

                    public void handleResponse(HttpTask<VerifyResponse<VerifyInstance>> task) {
                        VerifyResponse<VerifyInstance> response = task.getResult();
                        // With a null result nothing changes, and the progress layer stays
                        // visible.
                        if (response != null) {
                            progressLayout.setVisibility(View.GONE);
                            if (response.success) {
                                log("获取实例成功");
                                // Stores the id that loadImages and requestCheck need, then
                                // fetches images for it.
                                instanceId = response.data.id;
                                loadImages();
                            } else {
                                postVerifyResult(new VerifyResult(false, "实例获取失败"));
                                log("获取实例失败");
                            }
                        }
                    }
                });
    }

    private void loadImages() {
        // Without an instance id, fetch one first; its success handler calls back into loadImages.
        if (instanceId == null) {
            loadInstance();
            return;
        }
        // Resets the placeholders, piece offset, slider and progress layer before the request, so
        // a refresh or retry starts from zero.
        imageView.setImageResource(config.getPlaceholderRes());
        cropImageView.setImageResource(config.getPlaceholderRes());
        cropImageView.setTranslationX(0);
        progressLayout.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        VerifyRepository.requestImage(instanceId)
                .asLiveData()
                .observe(this, new Observer<HttpTask<VerifyResponse<Object>>>() {
                    @Override
                    public void onChanged(HttpTask<VerifyResponse<Object>> task) {
                        handleResponse(task);
                    }

                    public void handleResponse(HttpTask<VerifyResponse<Object>> task) {
                        VerifyResponse response = task.getResult();
                        progressLayout.setVisibility(View.GONE);
                        // The slider becomes usable only when the payload parsed as
                        // SlideImageData.
                        seekBar.setEnabled(response != null && response.data instanceof SlideImageData);
                        if (response != null && response.data instanceof SlideImageData) {
                            log("获取图片成功");
                            SlideImageData data = (SlideImageData) response.data;
                            imageView.setImageBitmap(data.imageBitmap);
                            // Scales the piece to the displayed width. A 300 px view over a 600 px
                            // bitmap gives 0.5, so a 120 px piece bitmap is drawn 60 px wide.
                            float scale = imageView.getWidth() * 1f / data.imageBitmap.getWidth();
                            cropImageView.getLayoutParams().width = (int) (data.cropImageBitmap.getWidth() * scale);
                            cropImageView.setLayoutParams(cropImageView.getLayoutParams());
                            cropImageView.setImageBitmap(data.cropImageBitmap);
                        } else if (response == null ||
                                (!response.success || TextUtils.equals("5001", response.code) || TextUtils.equals("5008", response.code))) {
                            // Reached on no response, a failed request, or code 5001 or 5008. A
                            // successful response carrying other data falls through and does
                            // nothing.
                            log("实例超时,重新获取实例");
                            loadInstance();
                        }
                    }
                });
    }

    private void submitSlide(int progress) {
        // Centre of the piece as a percentage of the image width
        double tran = cropImageView.getTranslationX();
        // Uses the translation set by the seek handler. Translation 120 plus half of a 60 px
        // piece, over a 300 px image, gives 0.5, which is sent as "50.0".
        double degree = (tran + cropImageView.getWidth() / 2f) / imageView.getWidth();
        String content = String.valueOf(degree * 100.0);
        VerifyRepository.requestCheck(instanceId, content)
                .asLiveData()
                .observe(this, new Observer<HttpTask<VerifyResponse<FirstVerifyResult>>>() {
                    @Override
                    public void onChanged(HttpTask<VerifyResponse<FirstVerifyResult>> task) {
                        handleResponse(task);
                    }

                    public void handleResponse(HttpTask<VerifyResponse<FirstVerifyResult>> task) {
                        VerifyResponse<FirstVerifyResult> response = task.getResult();
                        // Success needs a non-null response, the success flag and data. The result
                        // carries instanceId as content along with the service's hint and
                        // description, and the dialog closes 500 ms later.
                        if (response != null && response.success && response.data != null) {
                            VerifyResult result = new VerifyResult(true, "");
                            result.content = instanceId;
                            result.hint = response.data.hint;
                            result.description = response.data.description;
                            postVerifyResult(result);
                            toast(getString(R.string.verify_success));
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    close();
                                }
                            }, 500);
                        } else {
                            // Every other outcome, a null response included, counts as one failed
                            // attempt.
                            retryCount += 1;
                            // At the limit the slider animates back without reloading and stays
                            // disabled, until a refresh loads new images and enables it again.
                            if (retryCount >= config.getMaxRetryCount()) {
                                resetSlider(false);
                                seekBar.setEnabled(false);
                                VerifyResult result = new VerifyResult(false, "超过最大次数");
                                postVerifyResult(result);
                                log("超过最大次数");
                            } else {
                                VerifyResult result = new VerifyResult(false, response == null ? "Service returned data error" : response.message);
                                postVerifyResult(result);
                                log("角度验证失败");
                                // Below the limit the slider animates to zero and then loads a new
                                // image for the same instance.
                                resetSlider(true);
                                statusText.setVisibility(View.VISIBLE);
                                statusText.setText(R.string.verify_failed_retry);
                                statusText.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Hides the notice after 1000 ms, but only while the
                                        // fragment is still started.
                                        if (isStarted()) {
                                            statusText.setVisibility(View.GONE);
                                        }
                                    }
                                }, 1000);
                            }
                        }
                    }
                });
    }

    /**
     * Animates progress from its current value to 0 over 500 ms, moving the piece with the same
     * clamped formula as the seek listener. When reload is true, new images are fetched once the
     * animation ends.
     */
    private void resetSlider(boolean reload) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(seekBar.getProgress(), 0);
        valueAnimator.setDuration(500);
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Blocks dragging during the animation. With reload, loadImages keeps the slider
                // disabled until new images arrive.
                seekBar.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (reload) {
                    loadImages();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int progress = (int) animation.getAnimatedValue();
                seekBar.setProgress(progress);
                cropImageView.setTranslationX(Math.min(imageView.getWidth() / 100f * progress, imageView.getWidth() - cropImageView.getWidth()));
            }
        });
        valueAnimator.start();
    }

}
