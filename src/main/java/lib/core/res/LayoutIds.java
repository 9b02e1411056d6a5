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
    public static final int activity_simple_zxyjsq = R.layout.activity_simple_zxyjsq;
    public static final int activity_zxyj_detail = R.layout.activity_zxyj_detail;
    public static final int activity_zxyjsq = R.layout.activity_zxyjsq;
    public static final int activity_zxyjsq_sz = R.layout.activity_zxyjsq_sz;
    public static final int item_zxyj = R.layout.item_zxyj;
    public static final int layout_zxyj_hfxx = R.layout.layout_zxyj_hfxx;
    public static final int layout_zxyj_top = R.layout.layout_zxyj_top;
    public static final int activity_xsjb_details = R.layout.activity_xsjb_details;
    public static final int activity_xsjb_sq_sz = R.layout.activity_xsjb_sq_sz;
    public static final int activity_xsjbsq = R.layout.activity_xsjbsq;
    public static final int item_xsjb = R.layout.item_xsjb;
    public static final int item_xsjb_sz = R.layout.item_xsjb_sz;
    public static final int layout_xsjb_clxx = R.layout.layout_xsjb_clxx;
    public static final int activity_lyfg_detail = R.layout.activity_lyfg_detail;
    public static final int activity_lyfg_sq = R.layout.activity_lyfg_sq;
    public static final int layout_lyfg_list_item = R.layout.layout_lyfg_list_item;
    public static final int layout_lyfg_top = R.layout.layout_lyfg_top;
    public static final int activity_wsxf = R.layout.activity_wsxf;
    public static final int activity_wsxf_details = R.layout.activity_wsxf_details;
    public static final int item_wsxf = R.layout.item_wsxf;
    public static final int layout_wsxf_ajxx = R.layout.layout_wsxf_ajxx;
    public static final int layout_wsxf_hfxx = R.layout.layout_wsxf_hfxx;
    public static final int activity_tfsq_details = R.layout.activity_tfsq_details;
    public static final int item_tfsq = R.layout.item_tfsq;
    public static final int layout_tfsq_top = R.layout.layout_tfsq_top;
}
