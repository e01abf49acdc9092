package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for youth Banner 1.4.x's loader.ImageLoader (com.youth.banner, not served here): the
 * app's subclass loads one banner entry (e.g. an image URL) into the page view the banner gives it.
 */
public abstract class ImageLoader {

    /** The view of one page; the banner calls it once per image. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
