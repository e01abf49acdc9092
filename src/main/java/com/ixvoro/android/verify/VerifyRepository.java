package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import com.ixvoro.android.kit.tool.http.HttpTask;

import java.util.List;

/**
 * The captcha requests of the dialog being shown, and the image data of an inference captcha: the
 * whole image and its eight tiles.
 */
public class VerifyRepository {

    /**
     * The service of the current dialog's config, set when the dialog is created.
     */
    static CaptchaService service;

    public Bitmap inferenceBitmap;

    public List<Bitmap> sliceBitmaps;

    static void setConfig(VerifyConfig config) {
        service = new CaptchaService(config);
    }

    static HttpTask<VerifyResponse<VerifyInstance>> fetchInstance() {
        return service.init();
    }

    static HttpTask<VerifyResponse<Object>> fetchImage(String instanceId) {
        return service.loadImage(instanceId);
    }

    static HttpTask<VerifyResponse<FirstVerifyResult>> verifyAnswer(String instanceId, String answer) {
        return service.verifyFirst(instanceId, answer);
    }

    static HttpTask<VerifyResponse<VerifyInstance>> requestInstance() {
        return fetchInstance();
    }

    static HttpTask<VerifyResponse<Object>> requestImage(String instanceId) {
        return fetchImage(instanceId);
    }

    static HttpTask<VerifyResponse<FirstVerifyResult>> requestCheck(String instanceId, String content) {
        return verifyAnswer(instanceId, content);
    }
}
