package com.tencent;

import java.util.ArrayList;

/**
 * Stand-in for the Tencent IM SDK v2 image element. A locally built element has a path and no
 * images; once sent, the stand-in gives it Thumb, Large and Original images pointing at the path.
 */
public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level = 1;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    void addImage(TIMImage image) {
        imageList.add(image);
    }
}
