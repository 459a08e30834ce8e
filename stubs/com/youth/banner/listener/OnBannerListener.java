// Stand-in for the youth Banner 1.x click listener: gets the clicked image's position (from 0).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
