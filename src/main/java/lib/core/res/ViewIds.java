package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class ViewIds {
    private ViewIds() {
    }
    public static final int back = R.id.back;
    public static final int et_mm = R.id.et_mm;
    public static final int et_yzm = R.id.et_yzm;
    public static final int et_zh = R.id.et_zh;
    public static final int gzs = R.id.gzs;
    public static final int img_yzm = R.id.img_yzm;
    public static final int title = R.id.title;
    public static final int tl_index_ajxq = R.id.tl_index_ajxq;
    public static final int tv_ay = R.id.tv_ay;
    public static final int tv_jbfy = R.id.tv_jbfy;
    public static final int tv_larq = R.id.tv_larq;
    public static final int tv_next = R.id.tv_next;
    public static final int tv_qr = R.id.tv_qr;
    public static final int tv_top_ah = R.id.tv_top_ah;
    public static final int tv_top_name = R.id.tv_top_name;
    public static final int tv_top_title = R.id.tv_top_title;
    public static final int tv_top_zt = R.id.tv_top_zt;
    public static final int vp_slaj = R.id.vp_slaj;
    public static final int iv_jdd = R.id.iv_jdd;
    public static final int line_jdd_left = R.id.line_jdd_left;
    public static final int line_jdd_right = R.id.line_jdd_right;
    public static final int tv_jdd_name = R.id.tv_jdd_name;
    public static final int tv_jdd_time = R.id.tv_jdd_time;
    public static final int iv_check = R.id.iv_check;
    public static final int ll_check = R.id.ll_check;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_title = R.id.tv_title;
}
