package drawable;

import android.graphics.drawable.Drawable;

/**
 * Drawable helper: wrap gives a drawable that can be tinted (on API 21+ the drawable itself).
 */
public class DrawableUtil {

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
