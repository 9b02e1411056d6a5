package app.shared.module;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class StringIds {
    private StringIds() {
    }
    public static final int lyfg_lyr = R.string.lyfg_lyr;
    public static final int lyfg_lyrq = R.string.lyfg_lyrq;
    public static final int lyfg_yyrq = R.string.lyfg_yyrq;
    // Issue 8 (scyt)
    public static final int scyt_detail_title = R.string.scyt_detail_title;
    public static final int scyt_info = R.string.scyt_info;
}
