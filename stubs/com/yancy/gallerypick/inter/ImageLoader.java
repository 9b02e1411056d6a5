// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: what the app calls.
package com.yancy.gallerypick.inter;

import android.app.Activity;
import android.content.Context;

import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * Draws one picture of the picker's grid; the app gives one that loads with Glide.
 */
public interface ImageLoader {

    void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height);

    void clearMemoryCache();
}
