package lib.base.common;

import com.lanbenex.susong.sz.R;

/**
 * Hands on the shared colour ids of R.
 */
public final class CommonColors {
    public static final int colorMain = R.color.color_main;
}
