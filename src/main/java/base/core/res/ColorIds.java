package base.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class ColorIds {
    private ColorIds() {
    }
    public static final int black = R.color.black;
    public static final int colorMain = R.color.colorMain;
    public static final int input_hint = R.color.input_hint;
    public static final int white = R.color.white;
    public static final int blue_light = R.color.zxjy_replied;
    public static final int red = R.color.zxjy_waiting;
}
