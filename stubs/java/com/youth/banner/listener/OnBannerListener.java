package com.youth.banner.listener;

/**
 * Stand-in for youth Banner 1.4.x's listener.OnBannerListener (com.youth.banner, not served here):
 * told which page (from 0, in the order of setImages) the user tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
