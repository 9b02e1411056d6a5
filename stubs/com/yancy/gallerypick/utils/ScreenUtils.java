// Stand-in for GalleryPick's ScreenUtils (com.yancy.gallerypick), which no registry serves: the
// screen's size in pixels, as the app's dialogs size themselves by it.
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
