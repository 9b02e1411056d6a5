package lib.common.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class DrawableRes {
    private DrawableRes() {
    }

    // online filing, signature, share, the business commons
    public static final int ic_jdd_finish = R.drawable.ic_jdd_finish;
    public static final int ic_pdjh_bl = R.drawable.ic_pdjh_bl;
    public static final int ic_pdjh_gh = R.drawable.ic_pdjh_gh;
    public static final int ic_check_true = R.mipmap.__picker_checkbox_marked;
    public static final int ic_check_false = R.mipmap.__picker_checkbox_n;
    public static final int ic_radio_true = R.mipmap.ic_radio_yes;
    public static final int ic_radio_false = R.mipmap.ic_radio_no;
    // wdsx, lqws, sjsd
    public static final int ic_bmp = R.drawable.ic_bmp;
    public static final int ic_calendar_add = R.drawable.ic_calendar_add;
    public static final int ic_doc = R.drawable.ic_doc;
    public static final int ic_gif = R.drawable.ic_gif;
    public static final int ic_jpg = R.drawable.ic_jpg;
    public static final int ic_pdf = R.drawable.ic_pdf;
    public static final int ic_png = R.drawable.ic_png;
    public static final int ic_tif = R.drawable.ic_tif;
    public static final int ic_txt = R.drawable.ic_txt;
    public static final int ic_wdsx_jd_blz = R.drawable.ic_wdsx_jd_blz;
    public static final int ic_wdsx_jd_success = R.drawable.ic_wdsx_jd_success;
    public static final int ic_zip = R.drawable.ic_zip;
    // dajy, scyt, ccsb, dcl, djcl
    public static final int clxz_list_select = R.mipmap.clxz_list_select;
    public static final int clxz_list_unselect = R.mipmap.clxz_list_unselect;
    public static final int jt_down = R.mipmap.jt_down;
}
