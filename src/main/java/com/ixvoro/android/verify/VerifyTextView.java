/*
 * Runs a word-selection check inside a VerifyDialog. It fetches an instance, then an image with a
 * list of words, collects the user's taps on a VerifyImageView and sends those points as JSON for
 * checking. loadInstance and loadImages call each other as in the slide check, and instanceId,
 * retryCount and config come from VerifyDialog. A failed check below config's maximum loads a new
 * image, while reaching the maximum only clears the points.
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

public class VerifyTextView extends VerifyDialog {

    private VerifyImageView imageView;
    private TextView statusText;
    private TextView imageText;
    private FrameLayout progressLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_text, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset when the view is created; refreshing keeps the count of failed checks.
        retryCount = 0;
        imageView = findView(R.id.verifyIv);
        statusText = findView(R.id.statusTv);
        imageText = findView(R.id.tvImageText);
        progressLayout = findView(R.id.progressFl);
        View btnRefresh = findView(R.id.refreshBtn);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImages();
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
                        // A null result leaves the progress layer showing and triggers nothing.
                        if (response != null) {
                            progressLayout.setVisibility(View.GONE);
                            if (response.success) {
                                log("获取实例成功");
                                // Stores the id needed for images and checks, then loads the first
                                // image.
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
        // Without an id, fetch an instance first; its success handler returns here.
        if (instanceId == null) {
            loadInstance();
            return;
        }
        imageView.setImageResource(config.getPlaceholderRes());
        // Clears earlier taps so each new image starts with no points.
        imageView.clearPoints();
        progressLayout.setVisibility(View.VISIBLE);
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
                        if (response != null && response.data instanceof TextImageData) {
                            log("获取图片成功");
                            TextImageData data = (TextImageData) response.data;
                            imageView.setImageBitmap(data.imageBitmap);
                            // A null word list shows the image but sets no click listener, so
                            // nothing can be submitted.
                            if (data.textList != null) {
                                // The number of words is passed as the point size. The tip text
                                // shows the list's toString form, such as [A, B] for an ArrayList.
                                imageView.setPointSize(data.textList.size());
                                imageText.setText(getString(R.string.verify_dialog_text_image_tip) + " " + data.textList.toString());
                                // A click on the image triggers submitPoints. Each load replaces
                                // the previous listener.
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitPoints();
                                    }
                                });
                            }
                        } else if (response == null ||
                                (!response.success || TextUtils.equals("5001", response.code) || TextUtils.equals("5008", response.code))) {
                            // Fetches a new instance on no response, a failed request, or code
                            // 5001 or 5008. A successful response with other data is ignored.
                            log("实例超时,重新获取实例");
                            loadInstance();
                        }

                    }
                });
    }

    private void submitPoints() {
        // Serializes the points imageView currently holds through the kit's JSON helper. That
        // string is the content checked against instanceId.
        String content = getKit().json().toJson(imageView.getPoints());
        VerifyRepository.requestCheck(instanceId, content)
                .asLiveData()
                .observe(this, new Observer<HttpTask<VerifyResponse<FirstVerifyResult>>>() {
                    @Override
                    public void onChanged(HttpTask<VerifyResponse<FirstVerifyResult>> task) {
                        handleResponse(task);
                    }

                    public void handleResponse(HttpTask<VerifyResponse<FirstVerifyResult>> task) {
                        VerifyResponse<FirstVerifyResult> response = task.getResult();
                        // On success the result carries instanceId plus the service's hint and
                        // description, a toast shows, and the dialog closes after 500 ms.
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
                            // Any other outcome, a null response included, counts as one failed
                            // attempt.
                            retryCount += 1;
                            // At the limit the taps are cleared and no new image is loaded, so the
                            // current image stays shown.
                            if (retryCount >= config.getMaxRetryCount()) {
                                VerifyResult result = new VerifyResult(false, "超过最大次数");
                                postVerifyResult(result);
                                imageView.clearPoints();
                                log("超过最大次数");
                            } else {
                                VerifyResult result = new VerifyResult(false, response == null ? "Service returned data error" : response.message);
                                postVerifyResult(result);
                                log("角度验证失败");
                                // Below the limit a new image is requested, which also clears the
                                // points, while a notice shows for 1000 ms.
                                loadImages();
                                statusText.setVisibility(View.VISIBLE);
                                statusText.setText(R.string.verify_failed_retry);
                                statusText.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips hiding the notice when the fragment is no longer
                                        // started.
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

}
