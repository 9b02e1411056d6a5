// Stand-in for the Banner library (com.youth.banner), which no registry serves: what the app calls.
package com.youth.banner.listener;

/** Hears a tap on the banner's picture at a position (from 0). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
