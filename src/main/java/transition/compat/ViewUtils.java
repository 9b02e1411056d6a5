/*
 * Static front for view operations used by transitions, which chooses one implementation per
 * process from the SDK level when the class loads. The methods and the alpha Property go through
 * IMPL, so callers get whatever the chosen class does for that level. IMPL, and therefore its
 * behaviour, is fixed for the life of the process.
 */
package transition.compat;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

/**
 * 自动根据系统版本调用方法
 */
public class ViewUtils
{
    public static final ViewUtilsImpl IMPL;
    public static final Property<View, Float> TRANSLATION_ALPHA;
    public static final Property<View, Rect> CLIP_BOUNDS;

    static
    {
        int i = Build.VERSION.SDK_INT;
        // SDK levels map as follows: 29 and up to ViewUtilsApi29, 23 to 28 to ViewUtilsApi23, 22
        // to ViewUtilsApi22, and anything lower to ViewUtilsApi19. For example, SDK 26 gets
        // ViewUtilsApi23.
        if (i >= 29) {
            IMPL = new ViewUtilsApi29();
        } else if (i >= 23) {
            IMPL = new ViewUtilsApi23();
        } else if (i >= 22) {
            IMPL = new ViewUtilsApi22();
        } else {
            IMPL = new ViewUtilsApi19();
        }
        // Lets animators drive transition alpha; reads and writes both go through IMPL, so they
        // use the same source of alpha.
        TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override // android.util.Property
            public Float get(View object) {
                return Float.valueOf(ViewUtils.getTransitionAlpha(object));
            }

            @Override // android.util.Property
            public void set(View object, Float value) {
                ViewUtils.IMPL.setTransitionAlpha(object, value);
            }
        };
        // Reads and writes the view's clip bounds directly, without going through IMPL.
        CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override // android.util.Property
            public Rect get(View object) {
                return object.getClipBounds();
            }

            @Override // android.util.Property
            public void set(View object, Rect value) {
                object.setClipBounds(value);
            }
        };
    }

    public static float getTransitionAlpha(View view) {
        return IMPL.getTransitionAlpha(view);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }


}
