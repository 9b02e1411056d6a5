package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class ColorRes {
    private ColorRes() {
    }
    public static final int black = R.color.black;
    public static final int colorMain = R.color.colorMain;
}
