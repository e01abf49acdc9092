/*
 * Lists albums for the picture picker. Each row reuses a recycled view when one is offered and
 * sets the album's name, its picture count and a cover drawn from the first picture with Glide.
 */
package com.ixvoro.android.discovery.ui.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ImageBucket;
import com.ixvoro.android.discovery.model.ImageItem;

import java.io.File;
import java.util.List;

/**
 * Rows of the album list: the first picture, the album name and its number of pictures.
 */
public class ImageBucketAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImageBucket> buckets;

    public ImageBucketAdapter(Context context, List<ImageBucket> buckets) {
        this.context = context;
        // The list is kept as passed, so changes to it show after the list view next redraws.
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        return buckets == null ? 0 : buckets.size();
    }

    @Override
    public ImageBucket getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each field is set again on every call, so a recycled row never keeps the previous
        // album's content.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_image_bucket, parent, false);
        ImageBucket bucket = getItem(position);
        ((TextView) view.findViewById(R.id.bucket_name)).setText(bucket.bucketName);
        ((TextView) view.findViewById(R.id.bucket_count)).setText(String.valueOf(bucket.imageList.size()));
        ImageView cover = (ImageView) view.findViewById(R.id.bucket_cover);
        // An album without pictures shows the default image and starts no load.
        if (bucket.imageList.isEmpty()) {
            cover.setImageResource(R.drawable.chat_default_album_grid_image);
        } else {
            ImageItem first = bucket.imageList.get(0);
            // The thumbnail is preferred because it is smaller; the full image path is used when
            // no thumbnail exists.
            String path = first.thumbnailPath != null ? first.thumbnailPath : first.imagePath;
            Glide.with(context).load(new File(path)).placeholder(R.drawable.chat_default_album_grid_image)
                    .centerCrop().into(cover);
        }
        return view;
    }
}
