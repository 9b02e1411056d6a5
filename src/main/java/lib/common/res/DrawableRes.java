package lib.common.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class DrawableRes {
    private DrawableRes() {
    }

    // Issue 6
    public static final int ic_jdd_finish = R.drawable.ic_jdd_finish;
    public static final int ic_pdjh_bl = R.drawable.ic_pdjh_bl;
    public static final int ic_pdjh_gh = R.drawable.ic_pdjh_gh;
    public static final int ic_check_true = R.mipmap.__picker_checkbox_marked;
    public static final int ic_check_false = R.mipmap.__picker_checkbox_n;
    public static final int ic_radio_true = R.mipmap.ic_radio_yes;
    public static final int ic_radio_false = R.mipmap.ic_radio_no;
    // Issue 8 (dajy, scyt, ccsb, dcl, djcl)
    public static final int clxz_list_select = R.mipmap.clxz_list_select;
    public static final int clxz_list_unselect = R.mipmap.clxz_list_unselect;
    public static final int jt_down = R.mipmap.jt_down;
}
