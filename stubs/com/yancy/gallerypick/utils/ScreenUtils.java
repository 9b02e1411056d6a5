// Stand-in for GalleryPick's ScreenUtils (com.yancy:gallerypick, served by no registry): the
// screen's size in pixels, from the display metrics.
package com.yancy.gallerypick.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
