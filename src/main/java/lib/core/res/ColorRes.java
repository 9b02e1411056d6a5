package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class ColorRes {
    private ColorRes() {
    }

    // online filing, signature, share, the business commons
    public static final int black = R.color.black;
    public static final int colorMain = R.color.colorMain;
    public static final int pdjh_text_yjbl = R.color.pdjh_text_yjbl;
    public static final int pdjh_text_yjgh = R.color.pdjh_text_yjgh;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int zsjh_select_bg = R.color.zsjh_select_bg;
    public static final int zsjh_select_text = R.color.zsjh_select_text;
    public static final int wsjf_text_cs = R.color.wsjf_text_cs;
    public static final int wsjf_text_je = R.color.wsjf_text_je;
    public static final int wsjf_text_num = R.color.wsjf_text_num;
    // wdsx, lqws, sjsd
    public static final int finish_text_color = R.color.finish_text_color;
    public static final int scheme_color = R.color.scheme_color;
}
