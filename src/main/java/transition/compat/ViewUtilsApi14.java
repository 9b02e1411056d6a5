/*
 * Supports transition alpha by calling the View's own transition alpha methods, and switches to
 * plain alpha for good once either call throws NoSuchMethodError. The flag is static, so one
 * failure changes both get and set for every instance in the process.
 */
package transition.compat;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * 优先通过transitionAlpha读写透明度，不可用时回退到普通alpha
 */
public class ViewUtilsApi14 extends ViewUtilsImpl {
    public static boolean sUseTransitionAlpha = true;

    public ViewUtilsApi14() {
    }

    @SuppressLint({"NewApi"})
    @Override

    public float getTransitionAlpha(View view) {
        if (sUseTransitionAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError noSuchMethodError) {
                sUseTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    @SuppressLint({"NewApi"})
    @Override

    public void setTransitionAlpha(View view, float alpha) {
        if (sUseTransitionAlpha) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError noSuchMethodError) {
                sUseTransitionAlpha = false;
            }
        }
        view.setAlpha(alpha);
    }



    /**
     * While the system's transition alpha is in use, plain alpha needs no saving, so these no-ops
     * replace the tag-based versions in ViewUtilsImpl.
     */
    @Override
    public void clearNonTransitionAlpha(View view) {
    }

    @Override
    public void saveNonTransitionAlpha(View view) {
    }
}
