/*
 * Gives each layout resource a constant of the same name, copied from the generated R.layout
 * class, so the screens can refer to their layouts through this holder. Every field is a public
 * static final int that is read from R.layout when the class is first loaded, and nothing else
 * runs here. The fields are grouped by the screen comments above them. That grouping is only there
 * for reading; no code here depends on a field's position.
 */
package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class LayoutIds {
    /**
     * The private constructor and the final class keep this a plain holder of constants: it is
     * never instantiated or extended, and every use goes through the static fields.
     */
    private LayoutIds() {
    }

    // online filing, signature, share, the business commons
    public static final int activity_add_dsrdlr = R.layout.activity_add_dsrdlr;
    /**
     * Each field name matches its R.layout name exactly, so this one belongs to the layout file
     * activity_my_signature.xml. Keep both names equal when renaming, because a search by name is
     * what ties a screen's constant to its file.
     */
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
    /**
     * Each initializer names its R.layout entry directly, so renaming or deleting a layout
     * resource breaks the build at its field here. Remove or rename the field together with the
     * resource.
     */
    public static final int activity_bind_aj = R.layout.activity_bind_aj;
    public static final int activity_wdaj_details = R.layout.activity_wdaj_details;
    public static final int activity_wdtj_tip = R.layout.activity_wdtj_tip;
    public static final int item_wdaj = R.layout.item_wdaj;
    public static final int activity_sdgg_xq = R.layout.activity_sdgg_xq;
    public static final int item_fyxz = R.layout.item_fyxz;
    public static final int item_jianxun = R.layout.item_jianxun;
    public static final int item_sdgg = R.layout.item_sdgg;
    public static final int item_zxgg = R.layout.item_zxgg;
    public static final int layout_sxbg_top = R.layout.layout_sxbg_top;
    public static final int pop_sxbg_search = R.layout.pop_sxbg_search;
    /**
     * These values are resource ids generated for one build and may differ in the next. Use them
     * only in the running app, never store them in preferences or saved files.
     */
    public static final int item_cpws = R.layout.item_cpws;
    public static final int layout_cpws_top = R.layout.layout_cpws_top;
    public static final int pop_cpws_search = R.layout.pop_cpws_search;
    public static final int activity_ajcx_list = R.layout.activity_ajcx_list;
    public static final int item_ajcx = R.layout.item_ajcx;
    public static final int activity_mmp_list = R.layout.activity_mmp_list;
    public static final int item_tpxw = R.layout.item_tpxw;
    public static final int item_weibo = R.layout.item_weibo;
    public static final int item_wxgzh = R.layout.item_wxgzh;
    /**
     * Each field here points at a different R.layout entry, so a name always maps to exactly one
     * layout and no layout has two names in this class.
     */
    public static final int activity_ccsb_sq = R.layout.activity_ccsb_sq;
    public static final int activity_ccsbb_edit = R.layout.activity_ccsbb_edit;
    public static final int activity_dcl_detail = R.layout.activity_dcl_detail;
    public static final int activity_dcl_list = R.layout.activity_dcl_list;
    public static final int activity_dclsq = R.layout.activity_dclsq;
    public static final int activity_pdjh = R.layout.activity_pdjh;
    public static final int activity_phdy_details = R.layout.activity_phdy_details;
    public static final int activity_phdy_list = R.layout.activity_phdy_list;
    public static final int activity_phdysq = R.layout.activity_phdysq;
    public static final int activity_wsjh = R.layout.activity_wsjh;
    public static final int item_ccsb = R.layout.item_ccsb;
    public static final int item_dcl = R.layout.item_dcl;
    public static final int item_jhfy = R.layout.item_jhfy;
    public static final int item_phdy = R.layout.item_phdy;
    public static final int item_zsjh_list = R.layout.item_zsjh_list;
    public static final int layout_dcl_clxx = R.layout.layout_dcl_clxx;
    public static final int item_graj = R.layout.item_graj;
    public static final int activity_cssq = R.layout.activity_cssq;
    public static final int item_cssq = R.layout.item_cssq;
    public static final int item_sq_cl = R.layout.item_sq_cl;
    /**
     * The field type is a plain int, so it does not tell a layout id apart from any other resource
     * id. Passing one of these where a string, color or view id is expected is not stopped by its
     * type.
     */
    public static final int activity_hbsq = R.layout.activity_hbsq;
    public static final int item_hbsq = R.layout.item_hbsq;
    public static final int activity_wyss_sq = R.layout.activity_wyss_sq;
    public static final int item_sssq = R.layout.item_sssq;
    public static final int activity_wysq = R.layout.activity_wysq;
    public static final int item_fssq = R.layout.item_fssq;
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
    public static final int activity_sfjz_sq = R.layout.activity_sfjz_sq;
    public static final int activity_sfjz_details = R.layout.activity_sfjz_details;
    public static final int item_sfjz = R.layout.item_sfjz;
    public static final int layout_sfjz_top = R.layout.layout_sfjz_top;
    public static final int activity_wsxf_sq = R.layout.activity_wsxf_sq;
    public static final int activity_tfsq_sq = R.layout.activity_tfsq_sq;
    // wdsx, lqws, sjsd
    public static final int activity_ktsx_details = R.layout.activity_ktsx_details;
    /**
     * This group keeps the same rule as the one above: one field per layout, named as the
     * resource. New members for these screens go here once their layouts exist.
     */
    public static final int activity_sdws_list_item = R.layout.activity_sdws_list_item;
    public static final int activity_sjsd_download_item = R.layout.activity_sjsd_download_item;
    public static final int activity_wdsx_bljz = R.layout.activity_wdsx_bljz;
    public static final int activity_wdsx_calendar = R.layout.activity_wdsx_calendar;
    public static final int activity_wdsx_calendar_add = R.layout.activity_wdsx_calendar_add;
    public static final int item_wdsx_bljd = R.layout.item_wdsx_bljd;
    public static final int layout_sjsd_bottom = R.layout.layout_sjsd_bottom;
    public static final int layout_sjsd_top = R.layout.layout_sjsd_top;
    public static final int layout_wdsx_bljd_top = R.layout.layout_wdsx_bljd_top;
    // dajy, scyt, ccsb, dcl, djcl
    public static final int activity_adajy_main = R.layout.activity_adajy_main;
    /**
     * This last group also follows that rule. A field for a screen outside the ones its comment
     * names belongs under that screen's group instead.
     */
    public static final int activity_dajy_sqxq = R.layout.activity_dajy_sqxq;
    public static final int item_dafjitem = R.layout.item_dafjitem;
    public static final int item_dafjtitle = R.layout.item_dafjtitle;
    public static final int item_dajy_xzah = R.layout.item_dajy_xzah;
    public static final int layout_daajxz_top = R.layout.layout_daajxz_top;
    public static final int activity_scyt_detail = R.layout.activity_scyt_detail;
    public static final int activity_scyt_init = R.layout.activity_scyt_init;
    public static final int layout_scyt_list_top = R.layout.layout_scyt_list_top;
    /**
     * Adding a field here before its layout file exists leaves R.layout without that name, and the
     * class stops compiling.
     */
    public static final int item_scyt_list = R.layout.item_scyt_list;
}
