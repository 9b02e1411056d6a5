package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class ViewIds {
    private ViewIds() {
    }

    // Issue 6
    public static final int back = R.id.back;
    public static final int btn_signature_back = R.id.btn_signature_back;
    public static final int btn_signature_edit = R.id.btn_signature_edit;
    public static final int btn_signature_save = R.id.btn_signature_save;
    public static final int btn_tj = R.id.btn_tj;
    public static final int et_ah = R.id.et_ah;
    public static final int et_dh = R.id.et_dh;
    public static final int et_dsrsfzh = R.id.et_dsrsfzh;
    public static final int et_dsrxm = R.id.et_dsrxm;
    public static final int et_dz = R.id.et_dz;
    public static final int et_fr = R.id.et_fr;
    public static final int et_sddzxx = R.id.et_sddzxx;
    public static final int et_search_top = R.id.et_search_top;
    public static final int et_search_top_sfzh = R.id.et_search_top_sfzh;
    public static final int et_tjrsfzh = R.id.et_tjrsfzh;
    public static final int et_tjrxm = R.id.et_tjrxm;
    public static final int et_xh = R.id.et_xh;
    public static final int et_yzbm = R.id.et_yzbm;
    public static final int et_zzjgdm = R.id.et_zzjgdm;
    public static final int fl_wsla = R.id.fl_wsla;
    public static final int iv_check = R.id.iv_check;
    public static final int iv_cx_edit = R.id.iv_cx_edit;
    public static final int iv_jdd = R.id.iv_jdd;
    public static final int iv_my_sign = R.id.iv_my_sign;
    public static final int iv_next = R.id.iv_next;
    public static final int iv_search = R.id.iv_search;
    public static final int iv_search_sfzh = R.id.iv_search_sfzh;
    public static final int iv_signature_range = R.id.iv_signature_range;
    public static final int line_jdd_left = R.id.line_jdd_left;
    public static final int line_jdd_right = R.id.line_jdd_right;
    public static final int ll_ay_top = R.id.ll_ay_top;
    public static final int ll_check = R.id.ll_check;
    public static final int ll_cksqla = R.id.ll_cksqla;
    public static final int ll_zxsqla = R.id.ll_zxsqla;
    public static final int ll_zzsqla = R.id.ll_zzsqla;
    public static final int lv_ay = R.id.lv_ay;
    public static final int rl_add_csrq = R.id.rl_add_csrq;
    public static final int rl_add_dldsr = R.id.rl_add_dldsr;
    public static final int rl_add_dwmc = R.id.rl_add_dwmc;
    public static final int rl_add_fr = R.id.rl_add_fr;
    public static final int rl_add_gj = R.id.rl_add_gj;
    public static final int rl_add_mz = R.id.rl_add_mz;
    public static final int rl_add_xb = R.id.rl_add_xb;
    public static final int rl_add_yzbm = R.id.rl_add_yzbm;
    public static final int rl_add_zzjgdm = R.id.rl_add_zzjgdm;
    public static final int rl_add_zzmm = R.id.rl_add_zzmm;
    public static final int signatureView = R.id.signatureView;
    public static final int title = R.id.title;
    public static final int tv_add_save = R.id.tv_add_save;
    public static final int tv_ah_key = R.id.tv_ah_key;
    public static final int tv_ah_nd = R.id.tv_ah_nd;
    public static final int tv_ajlx = R.id.tv_ajlx;
    public static final int tv_ay = R.id.tv_ay;
    public static final int tv_ay_top = R.id.tv_ay_top;
    public static final int tv_ck_name = R.id.tv_ck_name;
    public static final int tv_ck_tip = R.id.tv_ck_tip;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_csrq = R.id.tv_csrq;
    public static final int tv_csrq_xing = R.id.tv_csrq_xing;
    public static final int tv_dldsr = R.id.tv_dldsr;
    public static final int tv_dsrxb = R.id.tv_dsrxb;
    public static final int tv_dz_xing = R.id.tv_dz_xing;
    public static final int tv_fr_xing = R.id.tv_fr_xing;
    public static final int tv_fy = R.id.tv_fy;
    public static final int tv_gj = R.id.tv_gj;
    public static final int tv_item_btn_view = R.id.tv_item_btn_view;
    public static final int tv_jdd_name = R.id.tv_jdd_name;
    public static final int tv_jdd_time = R.id.tv_jdd_time;
    public static final int tv_lx = R.id.tv_lx;
    public static final int tv_lx_key = R.id.tv_lx_key;
    public static final int tv_lx_xing = R.id.tv_lx_xing;
    public static final int tv_mz = R.id.tv_mz;
    public static final int tv_mz_xing = R.id.tv_mz_xing;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_next = R.id.tv_next;
    public static final int tv_scyj = R.id.tv_scyj;
    public static final int tv_scyj_key = R.id.tv_scyj_key;
    public static final int tv_scyjly = R.id.tv_scyjly;
    public static final int tv_scyjly_key = R.id.tv_scyjly_key;
    public static final int tv_sddz_qu = R.id.tv_sddz_qu;
    public static final int tv_sddz_sheng = R.id.tv_sddz_sheng;
    public static final int tv_sddz_shi = R.id.tv_sddz_shi;
    public static final int tv_slfy = R.id.tv_slfy;
    public static final int tv_sqr = R.id.tv_sqr;
    public static final int tv_sqrq = R.id.tv_sqrq;
    public static final int tv_ssbd = R.id.tv_ssbd;
    public static final int tv_ssqq = R.id.tv_ssqq;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_tjah_xing = R.id.tv_tjah_xing;
    public static final int tv_tjrsfzh_xing = R.id.tv_tjrsfzh_xing;
    public static final int tv_type_four = R.id.tv_type_four;
    public static final int tv_type_one = R.id.tv_type_one;
    public static final int tv_type_three = R.id.tv_type_three;
    public static final int tv_type_two = R.id.tv_type_two;
    public static final int tv_wsla_forward = R.id.tv_wsla_forward;
    public static final int tv_xb = R.id.tv_xb;
    public static final int tv_xb_xing = R.id.tv_xb_xing;
    public static final int tv_zj_key = R.id.tv_zj_key;
    public static final int tv_zt = R.id.tv_zt;
    public static final int tv_zt_key = R.id.tv_zt_key;
    public static final int tv_zx_name = R.id.tv_zx_name;
    public static final int tv_zx_tip = R.id.tv_zx_tip;
    public static final int tv_zz_name = R.id.tv_zz_name;
    public static final int tv_zz_tip = R.id.tv_zz_tip;
    public static final int tv_zzjgdm_xing = R.id.tv_zzjgdm_xing;
    public static final int tv_zzmm = R.id.tv_zzmm;
}
