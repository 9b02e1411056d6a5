package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class LayoutIds {
    private LayoutIds() {
    }
    public static final int activity_bind_aj = R.layout.activity_bind_aj;
    public static final int activity_wdaj_details = R.layout.activity_wdaj_details;
    public static final int activity_wdtj_tip = R.layout.activity_wdtj_tip;
    public static final int item_wdaj = R.layout.item_wdaj;
    public static final int item_jdd = R.layout.item_jdd;
    public static final int item_jdd_line_small = R.layout.item_jdd_line_small;
    public static final int layout_gzs = R.layout.layout_gzs;
}
