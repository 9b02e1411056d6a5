package androidx.savedstate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the shrunken helper class that the decompiled code calls as
 * androidx.savedstate.d_2 (no released androidx library has it). Only the members the screens in
 * the build call: d, the view binding lookup of a view below a root, and e, starting an activity.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * The first view with the id under one of root's children; null when there is none.
     */
    public static View d(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void e(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
