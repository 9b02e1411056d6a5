// Stand-in for the Banner library (com.youth.banner), which no registry serves: what the app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one of the banner's pictures (an address or a resource id) into its view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
