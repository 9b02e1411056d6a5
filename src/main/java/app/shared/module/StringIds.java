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
    // wdsx, lqws, sjsd
    public static final int calendar_add_date_format = R.string.calendar_add_date_format;
    public static final int calendar_all_day = R.string.calendar_all_day;
    public static final int calendar_date = R.string.calendar_date;
    public static final int calendar_date_format = R.string.calendar_date_format;
    public static final int calendar_range = R.string.calendar_range;
    public static final int calendar_title = R.string.calendar_title;
    public static final int finish = R.string.finish;
    public static final int input_content = R.string.input_content;
    public static final int please_select = R.string.please_select;
    public static final int please_select_time = R.string.please_select_time;
    public static final int sx_add_title = R.string.sx_add_title;
    public static final int sx_edit_title = R.string.sx_edit_title;
    // scyt
    public static final int scyt_detail_title = R.string.scyt_detail_title;
    public static final int scyt_info = R.string.scyt_info;
}
