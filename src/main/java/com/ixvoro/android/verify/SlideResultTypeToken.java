/*
 * Gson TypeToken subclass capturing VerifyResponse<SlideImageData>, so getType() keeps the generic
 * argument when slide captcha JSON is parsed.
 */
package com.ixvoro.android.verify;

import com.google.gson.reflect.TypeToken;

class SlideResultTypeToken extends TypeToken<VerifyResponse<SlideImageData>> {

    final CaptchaImageTask captchaImageTask;

    SlideResultTypeToken(CaptchaImageTask captchaImageTask) {
        this.captchaImageTask = captchaImageTask;
    }
}
