package com.ixvoro.android.discovery.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvoro.android.discovery.model.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture helpers of the chat: loading, decoding, the gallery, and the image messages of the chat
 * on screen (which the image viewer pages through).
 */
public class ImageUtil {
    /** Local pictures are decoded to at most this many pixels a side. */
    private static final int MAX_SIDE = 480;

    private static final ArrayList<ImageMessage> imageMessages = new ArrayList<>();

    private ImageUtil() {
    }

    /** The image messages of the chat on screen, oldest first. */
    public static ArrayList<ImageMessage> getImageMessages() {
        return new ArrayList<>(imageMessages);
    }

    public static void setImageMessages(List<ImageMessage> messages) {
        imageMessages.clear();
        imageMessages.addAll(messages);
    }

    public static RequestOptions getRequestOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static void loadImage(Context context, String url, RequestOptions options, ImageView imageView) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** The picture, scaled down by a power of two to fit MAX_SIDE; null when it cannot be read. */
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= MAX_SIDE || options.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Has the media scanner add the saved picture to the gallery. */
    public static void addToGallery(Activity activity, String path) {
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, null);
    }

    /** Tells the gallery that a picture file was written. */
    public static void notifyGallery(Activity activity, String path) {
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
