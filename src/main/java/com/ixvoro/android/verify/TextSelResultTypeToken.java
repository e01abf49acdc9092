/*
 * Gson TypeToken subclass capturing VerifyResponse<TextImageData>, so getType() keeps the generic
 * argument when text-select captcha JSON is parsed.
 */
package com.ixvoro.android.verify;

import com.google.gson.reflect.TypeToken;

class TextSelResultTypeToken extends TypeToken<VerifyResponse<TextImageData>> {

    final CaptchaImageTask captchaImageTask;

    TextSelResultTypeToken(CaptchaImageTask captchaImageTask) {
        this.captchaImageTask = captchaImageTask;
    }
}
