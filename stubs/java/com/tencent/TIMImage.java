package com.tencent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Tencent IM SDK v2 image of an image element. {@link #getImage} downloads the
 * url on a background thread and answers on the main thread.
 */
public class TIMImage {
    private final TIMImageType type;
    private final String url;
    private final String uuid;

    public TIMImage(TIMImageType type, String url, String uuid) {
        this.type = type;
        this.url = url;
        this.uuid = uuid;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void getImage(final TIMValueCallBack<byte[]> cb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = conn.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                        TIMStore.success(cb, out.toByteArray());
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    TIMStore.error(cb, 6017, String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }
}
