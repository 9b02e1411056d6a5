package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    // Issue 6
    public static final int activity_add_dsrdlr = R.layout.activity_add_dsrdlr;
    public static final int activity_my_signature = R.layout.activity_my_signature;
    public static final int activity_select_ay = R.layout.activity_select_ay;
    public static final int activity_wsla = R.layout.activity_wsla;
    public static final int activity_wsla_tip = R.layout.activity_wsla_tip;
    public static final int activity_zsla_select = R.layout.activity_zsla_select;
    public static final int activity_zzla_edit = R.layout.activity_zzla_edit;
    public static final int item_ay_top_btn_view = R.layout.item_ay_top_btn_view;
    public static final int item_jdd = R.layout.item_jdd;
    public static final int item_jdd_line_small = R.layout.item_jdd_line_small;
    public static final int item_jzcx = R.layout.item_jzcx;
    public static final int item_select_ay = R.layout.item_select_ay;
    public static final int layout_gzs = R.layout.layout_gzs;
    public static final int layout_wslacx_top = R.layout.layout_wslacx_top;
}
