package com.ixvoro.android.discovery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An album of the picker: its name and pictures.
 */
public class ImageBucket {
    public String bucketId;
    public String bucketName;
    public List<ImageItem> imageList = new ArrayList<>();
}
