package com.ixvoro.android.kit.core;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the bytes behind a URL (e.g. a captcha picture).
 */
public class LoaderKit extends BaseKit {

    private final OkHttpClient client = new OkHttpClient();

    LoaderKit() {

    }

    /**
     * A blocking GET: the body's bytes, or an empty array when the request fails.
     */
    public byte[] load(final String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (response.isSuccessful() && isNotNull(response.body())) {
                return response.body().bytes();
            }
        } catch (Exception e) {
            logError(e, url);
        }
        return new byte[0];
    }
}
