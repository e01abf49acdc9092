/*
 * Callable that reads the whole HTTP response body of an inference captcha image and decodes it
 * into a single Bitmap.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;

import okhttp3.Response;

class InferenceBitmapTask implements Callable<Bitmap> {

    final CaptchaImageTask captchaImageTask;
    final Response response;

    InferenceBitmapTask(CaptchaImageTask captchaImageTask, Response response) {
        this.captchaImageTask = captchaImageTask;
        this.response = response;
    }

    @Override
    public Bitmap call() throws Exception {
        return decodeBody();
    }

    public Bitmap decodeBody() throws Exception {
        // bytes() consumes the body, so the response cannot be read again afterward. null comes
        // back if the bytes are not an image.
        byte[] bytes = response.body().bytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
