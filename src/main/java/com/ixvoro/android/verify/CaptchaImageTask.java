/*
 * Fetches a captcha image for the configured app key and image name, and turns the response into a
 * VerifyResponse whose data depends on the verify type. buildRequest forms a GET that carries the
 * source header. parseResponse hands the response to parseResponse2, which branches on the type:
 * rotate and inference decode the body as one bitmap, while slide and text-select parse JSON and
 * then load the bitmaps it names. Each branch reads the body once.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ixvoro.android.kit.tool.http.HttpTask;

import java.lang.reflect.Type;
import java.util.Arrays;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Description：按验证类型加载验证码图片<br>
 */
class CaptchaImageTask extends HttpTask<VerifyResponse<Object>> {

    final CaptchaService captchaService;
    final String imageName;

    CaptchaImageTask(CaptchaService captchaService, String imageName) {
        this.captchaService = captchaService;
        this.imageName = imageName;
    }

    @Override
    protected VerifyResponse<Object> parseResponse(Response response) throws Exception {
        return parseResponse2(response);
    }

    @Override
    protected Request buildRequest() {
        captchaService.addSourceHeader(getRequestBuilder());
        // appendPath encodes the app key and image name as path segments. The t parameter carries
        // the current time in milliseconds, so every request URL differs and no cached copy is
        // reused.
        String url = Uri.parse(captchaService.baseUrl + "api/captcha/image/").buildUpon()
                .appendPath(captchaService.config.getAppKey())
                .appendPath(imageName)
                .appendQueryParameter("t", String.valueOf(System.currentTimeMillis()))
                .build().toString();
        return getRequestBuilder().url(url).get().build();
    }

    protected VerifyResponse<Object> parseResponse2(Response response) throws Exception {
        // Returned unchanged for a null body, an unmatched verify type, or a failed decode.
        VerifyResponse<Object> dataResponse = new VerifyResponse<>();
        if (response.body() != null) {
            if ("rotate_pic".equals(captchaService.config.getVerifyType())) {
                // success follows the decode: bytes that BitmapFactory cannot decode give a null
                // bitmap and so false.
                dataResponse.data = getKit().execute(new RotateBitmapTask(this, response));
                dataResponse.success = dataResponse.data != null;
            } else if ("slide_pic".equals(captchaService.config.getVerifyType())) {
                // The TypeToken keeps the generic argument, so data is parsed as SlideImageData.
                // The parsed response, with its own success flag, is returned in place of
                // dataResponse.
                Type type = new SlideResultTypeToken(this).getType();
                VerifyResponse imageDataVerifyResponse = (VerifyResponse) getKit().json().fromJson(response.body().string(), type);
                if (imageDataVerifyResponse != null && imageDataVerifyResponse.data instanceof SlideImageData) {
                    SlideImageData imageData = (SlideImageData) imageDataVerifyResponse.data;
                    imageData.imageBitmap = loadBitmap(imageData.imageData);
                    imageData.cropImageBitmap = loadBitmap(imageData.cropImageData);
                }
                return imageDataVerifyResponse;
            } else if ("textSel_pic".equals(captchaService.config.getVerifyType())) {
                Type type = new TextSelResultTypeToken(this).getType();
                VerifyResponse imageDataVerifyResponse = (VerifyResponse) getKit().json().fromJson(response.body().string(), type);
                if (imageDataVerifyResponse != null && imageDataVerifyResponse.data instanceof TextImageData) {
                    TextImageData imageData = (TextImageData) imageDataVerifyResponse.data;
                    imageData.imageBitmap = loadBitmap(imageData.imageData);
                }
                return imageDataVerifyResponse;
            } else if ("inference_pic".equals(captchaService.config.getVerifyType())) {
                VerifyRepository repository = new VerifyRepository();
                repository.inferenceBitmap = getKit().execute(new InferenceBitmapTask(this, response));
                if (repository.inferenceBitmap != null) {
                    int w = repository.inferenceBitmap.getWidth();
                    int h = repository.inferenceBitmap.getHeight();
                    // For example, a 400x200 image gives 100x100 tiles, with the top row at y 0
                    // and the bottom row at y 100. A width of 403 drops the last 3 columns, and
                    // Math.min keeps the bottom row of an odd-height image at sh.
                    int sw = w / 4;
                    int sh = h / 2;
                    //切成上下两行、每行4张的小图
                    Bitmap[] bitmaps = new Bitmap[8];
                    for (int i = 0; i < 4; i++) {
                        bitmaps[i] = Bitmap.createBitmap(repository.inferenceBitmap, i * sw, 0, sw, sh);
                        bitmaps[i + 4] = Bitmap.createBitmap(repository.inferenceBitmap, i * sw, sh, sw, Math.min(h - sh, sh));
                    }
                    repository.sliceBitmaps = Arrays.asList(bitmaps);
                }
                // sliceBitmaps is assigned only when decoding worked, so the inferenceBitmap check
                // must stay first.
                if (repository.inferenceBitmap != null && !repository.sliceBitmaps.isEmpty()) {
                    dataResponse.data = repository;
                    dataResponse.success = true;
                }
            }
        }
        return dataResponse;
    }

    /**
     * May return null when the loaded bytes are not an image.
     */
    private Bitmap loadBitmap(String url) {
        return getKit().execute(new ImageUrlBitmapTask(this, url));
    }
}
