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
    public static final int top = R.id.top;
    public static final int tv_ah = R.id.tv_ah;
    public static final int tv_bottom_fy = R.id.tv_bottom_fy;
    public static final int tv_bottom_sj = R.id.tv_bottom_sj;
    public static final int tv_bt = R.id.tv_bt;
    public static final int tv_content_ah = R.id.tv_content_ah;
    public static final int tv_content_fy = R.id.tv_content_fy;
    public static final int tv_content_ssdr = R.id.tv_content_ssdr;
    public static final int tv_content_text = R.id.tv_content_text;
    public static final int tv_fbrq = R.id.tv_fbrq;
    public static final int tv_fymc = R.id.tv_fymc;
    public static final int tv_item_fy_title = R.id.tv_item_fy_title;
    public static final int tv_item_jianxun_djr = R.id.tv_item_jianxun_djr;
    public static final int tv_item_jianxun_fbsj = R.id.tv_item_jianxun_fbsj;
    public static final int tv_item_jianxun_title = R.id.tv_item_jianxun_title;
    public static final int tv_item_jianxun_zy = R.id.tv_item_jianxun_zy;
    public static final int tv_ssdr = R.id.tv_ssdr;
    public static final int tv_top_fbrq = R.id.tv_top_fbrq;
    public static final int tv_top_fy = R.id.tv_top_fy;
    public static final int et_bzxrmc = R.id.et_bzxrmc;
    public static final int et_search_top = R.id.et_search_top;
    public static final int et_zjhm = R.id.et_zjhm;
    public static final int iv_search_more = R.id.iv_search_more;
    public static final int tv_bzxr = R.id.tv_bzxr;
    public static final int tv_clean_select = R.id.tv_clean_select;
    public static final int tv_search = R.id.tv_search;
    public static final int tv_search_select = R.id.tv_search_select;
    public static final int tv_zjhm = R.id.tv_zjhm;
    public static final int tv_zjlx = R.id.tv_zjlx;
    public static final int tv_zxyjzw = R.id.tv_zxyjzw;
    public static final int et_cpws_dsr_select = R.id.et_cpws_dsr_select;
    public static final int tv_cpws_clean_select = R.id.tv_cpws_clean_select;
    public static final int tv_cpws_fydm_select = R.id.tv_cpws_fydm_select;
    public static final int tv_cpws_search_select = R.id.tv_cpws_search_select;
    public static final int tv_wsmc = R.id.tv_wsmc;
    public static final int et_search_top_dsr = R.id.et_search_top_dsr;
    public static final int et_search_top_lx = R.id.et_search_top_lx;
    public static final int iv_search = R.id.iv_search;
    public static final int iv_search_dsr = R.id.iv_search_dsr;
    public static final int iv_search_lx = R.id.iv_search_lx;
    public static final int lv_ajcx_list = R.id.lv_ajcx_list;
    public static final int refresh_view = R.id.refresh_view;
    public static final int tv_dsr = R.id.tv_dsr;
    public static final int tv_slfy = R.id.tv_slfy;
    public static final int iv_item_tpxw = R.id.iv_item_tpxw;
    public static final int iv_item_weibo = R.id.iv_item_weibo;
    public static final int iv_item_wxgzh = R.id.iv_item_wxgzh;
    public static final int lv_mmp_list = R.id.lv_mmp_list;
    public static final int tv_item_tpxw_sj = R.id.tv_item_tpxw_sj;
    public static final int tv_item_tpxw_title = R.id.tv_item_tpxw_title;
    public static final int tv_item_weibo_title = R.id.tv_item_weibo_title;
    public static final int tv_item_wxgzh_nr = R.id.tv_item_wxgzh_nr;
    public static final int tv_item_wxgzh_title = R.id.tv_item_wxgzh_title;
}
