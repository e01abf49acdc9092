/*
 * A dialog that asks the user to turn an image upright with a seek bar and checks the angle with
 * the verification service. It fetches an instance id, then a rotation image, which is shown as a
 * rounded drawable; the bar is enabled only once that image is present. Moving the bar rotates the
 * image by the progress in degrees, and releasing it submits the complement of that angle. Success
 * reports a result and closes the dialog after a delay. A failure animates the bar back to zero
 * and, below the retry limit, loads a fresh image; at the limit the bar stays disabled. A failed
 * or expired image request starts over from the instance step.
 */
package com.ixvoro.android.verify;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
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
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.http.HttpTask;

public class VerifyRotateView extends VerifyDialog {
  private ImageView imageView;
  private FrameLayout progressView;
  private TextView statusView;
  private SeekBar seekBar;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.verify_rotate, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Reset whenever the view is created, so the retry limit applies to each showing of the
    // dialog.
    this.retryCount = 0;

    this.imageView = view.findViewById(R.id.verifyIv);
    this.statusView = view.findViewById(R.id.statusTv);
    this.seekBar = view.findViewById(R.id.verifySb);
    TextView refreshBtn = view.findViewById(R.id.refreshBtn);
    this.progressView = view.findViewById(R.id.progressFl);

    refreshBtn.setOnClickListener(new View.OnClickListener() {
      @Override

      public void onClick(View v) {
        loadImage();
      }
    });

    // Kept disabled until an image arrives, so no angle can be submitted over the placeholder.
    this.seekBar.setEnabled(false);
    this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress value is used directly as degrees of rotation.
        imageView.setRotation(progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // An angle is submitted once per drag, on release, not on every progress step.
        submitAngle(seekBar.getProgress());
      }
    });

    loadInference();
  }

  private void loadInference() {
    // A null result makes the handler return at once, leaving the progress view shown.
    VerifyRepository.fetchInstance().asLiveData().observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        handleResult((HttpTask<VerifyResponse<VerifyInstance>>) o);
      }

      public void handleResult(HttpTask<VerifyResponse<VerifyInstance>> result) {
        VerifyResponse<VerifyInstance> response = result.getResult();
        if (response == null) return;

        progressView.setVisibility(View.GONE);
        if (response.success) {
          log("获取实例成功");
          instanceId = response.data.id;
          loadImage();
        } else {
          setVerifyResult(new VerifyResult(false, "实例获取失败"));
          log("获取实例失败");
        }
      }
    });
  }

  private void loadImage() {
    if (instanceId == null) {
      loadInference();
      return;
    }

    // Before requesting, the view is put back to its starting state: placeholder image, zero
    // rotation and progress, and a disabled bar. The response handler then decides whether to
    // enable the bar.
    imageView.setImageResource(config.getPlaceholderRes());
    imageView.setRotation(0);
    progressView.setVisibility(View.VISIBLE);
    seekBar.setProgress(0);
    seekBar.setEnabled(false);

    VerifyRepository.fetchImage(instanceId).asLiveData().observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        handleResult((HttpTask<VerifyResponse<Object>>) o);
      }

      public void handleResult(HttpTask<VerifyResponse<Object>> result) {
        final VerifyResponse<Object> response = result.getResult();
        progressView.setVisibility(View.GONE);
        // The bar is enabled only when the image arrived, not over the placeholder.
        seekBar.setEnabled(response != null && response.data instanceof Bitmap);

        if (response != null && response.data instanceof Bitmap) {
          log("获取图片成功");

          Bitmap data = (Bitmap) response.data;
          RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), data);
          // A corner radius equal to the larger side exceeds half of either side, so the drawable
          // is clipped to a circle or oval; a 200x200 bitmap, for example, gets radius 200.
          drawable.setCornerRadius(Math.max(data.getWidth(), data.getHeight()));
          imageView.setImageDrawable(drawable);

        } else if (response == null || !response.success || TextUtils.equals("5001", response.code) || TextUtils.equals("5008", response.code)) {
          // 超时
          log("实例超时,重新获取实例");
          loadInference();
        }
      }
    });
  }

  private void submitAngle(int angle) {
    // The answer sent is 360 minus the progress; for example, progress 90 sends "270" and progress
    // 0 sends "360".
    VerifyRepository.verifyAnswer(instanceId, String.valueOf(360 - angle)).asLiveData().observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        handleResult((HttpTask<VerifyResponse<FirstVerifyResult>>) o);
      }

      public void handleResult(HttpTask<VerifyResponse<FirstVerifyResult>> result) {
        VerifyResponse<FirstVerifyResult> response = result.getResult();

        if (response != null && response.success && response.data != null) {
          // 验证成功
          VerifyResult vr = new VerifyResult(true, "");
          vr.content = instanceId;
          vr.hint = response.data.hint;
          vr.description = response.data.description;
          setVerifyResult(vr);

          toast(getString(R.string.verify_success));
          postDelayed(new Runnable() {
            @Override
            public void run() {
              close();
            }
          }, 500);

        } else {
          // A null response counts as a failure too.
          retryCount++;
          // 验证失败
          if (retryCount >= config.getMaxRetryCount()) {
            // 超出最大次数
            animateReset(false);

            // Disabled here as well as at the animation start; with reset false, the animation end
            // neither enables the bar again nor loads an image, so it stays off.
            seekBar.setEnabled(false);

            VerifyResult vr = new VerifyResult(false, "超过最大次数");
            setVerifyResult(vr);
            log("超过最大次数");
          } else {
            // 验证失败
            VerifyResult vr = new VerifyResult(false, response == null ? "Service returned data error" : response.message);
            setVerifyResult(vr);
            log("角度验证失败");

            // The bar returns to zero, and only then is it enabled and a new image loaded.
            animateReset(true);

            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.verify_failed_retry);
            statusView.postDelayed(new Runnable() {
              @Override
              public void run() {
                if (isStarted()) statusView.setVisibility(View.GONE);
              }
            }, 1000);
          }
        }
      }
    });
  }

  /**
   * Runs the bar and the image rotation from the current progress back to 0 over 500 ms, with the
   * bar disabled while it runs. The reset flag decides whether the end enables the bar and
   * reloads.
   */
  private void animateReset(final boolean reset) {
    ValueAnimator animator = ValueAnimator.ofInt(seekBar.getProgress(), 0);

    animator.setDuration(500);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        seekBar.setEnabled(false);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (reset) {
          // The loadImage call right after this disables the bar again until the new image
          // arrives.
          seekBar.setEnabled(true);
          loadImage();
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        // ofInt yields Integer values. Setting the progress also fires onProgressChanged, which
        // applies the same rotation.
        int value = (int) animator.getAnimatedValue();
        seekBar.setProgress(value);
        imageView.setRotation(value);
      }
    });
    animator.start();
  }
}
