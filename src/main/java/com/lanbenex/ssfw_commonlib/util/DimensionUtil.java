package com.lanbenex.ssfw_commonlib.util;

import android.content.Context;

/** dp to pixels on the screen of the context. */
public class DimensionUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
