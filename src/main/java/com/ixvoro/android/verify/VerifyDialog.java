package com.ixvoro.android.verify;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvoro.android.kit.view.BestFragment;

/**
 * Base of the captcha dialogs. VerifyManager sets the config before showing it; each result is
 * handed to the uuid callback VerifyManager registered.
 */
public abstract class VerifyDialog extends BestFragment {

    VerifyConfig config;

    /**
     * The captcha instance being answered; null until api/captcha/init replied.
     */
    String instanceId;

    /**
     * Failed answers so far, up to config.getMaxRetryCount().
     */
    int retryCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerifyRepository.setConfig(config);
    }

    void setVerifyResult(VerifyResult result) {
        postUuidResult(result);
    }

    void postVerifyResult(VerifyResult result) {
        setVerifyResult(result);
    }
}
