package com.ixvoro.android.discovery.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One picture of the album picker.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageItem {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
}
