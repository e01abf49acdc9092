/*
 * A dialog that runs an image-arrangement check against the verification service as a chain of
 * requests. It first fetches an instance id, then fetches the sliced image for that id and hands
 * it to the grid. Each swap the user makes in the grid is encrypted and submitted as an answer. A
 * correct answer reports success and closes the dialog after a short delay. A wrong one counts
 * toward the configured retry limit and reloads the image, and a failed or expired image request
 * starts over from the instance step. instanceId, retryCount, config and the busy flag are
 * inherited from VerifyDialog.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.http.HttpTask;
import com.ixvoro.android.kit.view.BestFragment;

public class VerifyInferenceView extends VerifyDialog {
  private VerifyRecyclerView recyclerView;
  private FrameLayout progressView;
  private TextView statusView;
  private TextView tipView;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.verify_inference, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Reset whenever the view is created, so the retry limit applies to each showing of the
    // dialog.
    this.retryCount = 0;

    recyclerView = findView(R.id.verifyIv);
    statusView = findView(R.id.statusTv);
    tipView = findView(R.id.tvImageText);
    progressView = findView(R.id.progressFl);
    // Refresh loads a new image for the current instance, or fetches an instance first if there is
    // none yet.
    findView(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadImage();
      }
    });

    loadInference();
  }

  private void loadInference() {
    // Each call registers a new observer tied to this fragment's lifecycle. A null result makes
    // the handler return at once, leaving the progress view shown.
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
          // Every later image and answer request uses this stored id.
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
    // An image can only be fetched for an instance, so the instance is fetched first; its success
    // handler calls back here.
    if (instanceId == null) {
      loadInference();
      return;
    }

    progressView.setVisibility(View.VISIBLE);

    VerifyRepository.fetchImage(instanceId).asLiveData().observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        handleResult((HttpTask<VerifyResponse<Object>>) o);
      }

      public void handleResult(HttpTask<VerifyResponse<Object>> result) {
        final VerifyResponse<Object> response = result.getResult();
        progressView.setVisibility(View.GONE);

        // The image payload arrives as a VerifyRepository whose sliceBitmaps the grid displays.
        if (response != null && response.data instanceof VerifyRepository) {
          log("获取图片成功");

          VerifyRepository data = (VerifyRepository) response.data;
          recyclerView.setInferenceImage(data);
          // The callback is replaced on every image load. It receives the two swapped labels and
          // is ignored while a submission is in flight.
          recyclerView.setViewCallback(new BestFragment.Callback<String[]>() {
            @Override
            public void onResult(String[] indexList) {
              if (!isBusy()) {
                submitAnswer(getKit().getCrypto().encrypt(indexList));
              }
            }
          });
          tipView.setText(getString(R.string.verify_dialog_inference_image_tip));

        } else if (response == null || !response.success || TextUtils.equals("5001", response.code) || TextUtils.equals("5008", response.code)) {
          // 超时
          log("实例超时,重新获取实例");
          // This branch runs for a missing response, a failure flag or either listed code. A
          // successful response whose data is not the expected type matches neither branch and
          // only hides the progress view.
          loadInference();
        }
      }
    });
  }

  private void submitAnswer(String answer) {
    // Busy is set before the request and cleared when its result arrives, so swaps made in between
    // are not submitted.
    setBusy(true);
    VerifyRepository.verifyAnswer(instanceId, answer).asLiveData().observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        handleResult((HttpTask<VerifyResponse<FirstVerifyResult>>) o);
      }

      public void handleResult(HttpTask<VerifyResponse<FirstVerifyResult>> result) {
        setBusy(false);
        VerifyResponse<FirstVerifyResult> response = result.getResult();
        if (response != null && response.success && response.data != null) {
          // 验证成功
          VerifyResult vr = new VerifyResult(true, "");
          // The solved instance id travels back as the result content.
          vr.content = instanceId;
          vr.hint = response.data.hint;
          vr.description = response.data.description;
          setVerifyResult(vr);

          toast(getString(R.string.verify_success));
          // Closing waits 500 ms so the success toast can be seen.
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
            VerifyResult vr = new VerifyResult(false, "超过最大次数");
            setVerifyResult(vr);
            log("超过最大次数");
          } else {
            // 验证失败
            VerifyResult vr = new VerifyResult(false, response == null ? "Service returned data error" : response.message);
            setVerifyResult(vr);
            log("角度验证失败");

            // The next try uses a fresh image for the same instance.
            loadImage();

            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.verify_failed_retry);
            // The status line is hidden after 1000 ms, but only if the fragment is still started.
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
}
