package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class LayoutIds {
    private LayoutIds() {
    }
    public static final int item_jffs = R.layout.item_jffs;
    public static final int item_wsjf = R.layout.item_wsjf;
    public static final int layout_wsjf_list_bottom = R.layout.layout_wsjf_list_bottom;
    public static final int layout_wsjf_list_top = R.layout.layout_wsjf_list_top;
    public static final int layout_wsjf_qr_bottom = R.layout.layout_wsjf_qr_bottom;
    public static final int layout_wsjf_qr_top = R.layout.layout_wsjf_qr_top;
}
