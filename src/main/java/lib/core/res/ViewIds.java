package lib.core.res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on R values under the names the screens use. Members come with the screens that use them
 * (their resources must exist first).
 */
public final class ViewIds {
    private ViewIds() {
    }
    public static final int bottom_dzf = R.id.bottom_dzf;
    public static final int bottom_wj = R.id.bottom_wj;
    public static final int bottom_yj = R.id.bottom_yj;
    public static final int btn_fh = R.id.btn_fh;
    public static final int btn_ljzf = R.id.btn_ljzf;
    public static final int btn_qxdd = R.id.btn_qxdd;
    public static final int btn_qzf = R.id.btn_qzf;
    public static final int cb_all = R.id.cb_all;
    public static final int iv_check = R.id.iv_check;
    public static final int iv_img = R.id.iv_img;
    public static final int ll_dzf_bt = R.id.ll_dzf_bt;
    public static final int rb_wj = R.id.rb_wj;
    public static final int rb_dzf = R.id.rb_dzf;
    public static final int rb_yj = R.id.rb_yj;
    public static final int rg_wsjf = R.id.rg_wsjf;
    public static final int tv_ddh = R.id.tv_ddh;
    public static final int tv_item1 = R.id.tv_item1;
    public static final int tv_item2 = R.id.tv_item2;
    public static final int tv_item3 = R.id.tv_item3;
    public static final int tv_item4 = R.id.tv_item4;
    public static final int tv_item5 = R.id.tv_item5;
    public static final int tv_je = R.id.tv_je;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_select_je = R.id.tv_select_je;
    public static final int tv_select_num = R.id.tv_select_num;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int back = R.id.back;
    public static final int btn_tj = R.id.btn_tj;
    public static final int et_sjhm = R.id.et_sjhm;
    public static final int et_sqnr = R.id.et_sqnr;
    public static final int et_sqr = R.id.et_sqr;
    public static final int et_zjhm = R.id.et_zjhm;
    public static final int input_lxfs = R.id.input_lxfs;
    public static final int input_sfzhm = R.id.input_sfzhm;
    public static final int input_tsnr = R.id.input_tsnr;
    public static final int input_xm = R.id.input_xm;
    public static final int ll_hfxx = R.id.ll_hfxx;
    public static final int radioGroup = R.id.radioGroup;
    public static final int rl_ah = R.id.rl_ah;
    public static final int select_fy = R.id.select_fy;
    public static final int title = R.id.title;
    public static final int tv_ah = R.id.tv_ah;
    public static final int tv_hfnr = R.id.tv_hfnr;
    public static final int tv_hfr = R.id.tv_hfr;
    public static final int tv_hfrq = R.id.tv_hfrq;
    public static final int tv_lxfs = R.id.tv_lxfs;
    public static final int tv_nr = R.id.tv_nr;
    public static final int tv_sfsa = R.id.tv_sfsa;
    public static final int tv_sjah = R.id.tv_sjah;
    public static final int tv_sjah_key = R.id.tv_sjah_key;
    public static final int tv_sqr = R.id.tv_sqr;
    public static final int tv_sqrq = R.id.tv_sqrq;
    public static final int tv_sqsj = R.id.tv_sqsj;
    public static final int tv_tcr = R.id.tv_tcr;
    public static final int tv_tcsj = R.id.tv_tcsj;
    public static final int tv_tjfy = R.id.tv_tjfy;
    public static final int tv_zt = R.id.tv_zt;
    public static final int waitReply = R.id.waitReply;
    public static final int input_djr = R.id.input_djr;
    public static final int input_djrsfz = R.id.input_djrsfz;
    public static final int input_qtry = R.id.input_qtry;
    public static final int input_tgrsfz = R.id.input_tgrsfz;
    public static final int input_tgrsjh = R.id.input_tgrsjh;
    public static final int input_xsnr = R.id.input_xsnr;
    public static final int ll_clxx = R.id.ll_clxx;
    public static final int select_ah = R.id.select_ah;
    public static final int select_tgr = R.id.select_tgr;
    public static final int select_tgrq = R.id.select_tgrq;
    public static final int select_xsly = R.id.select_xsly;
    public static final int tv_cbr = R.id.tv_cbr;
    public static final int tv_cljg = R.id.tv_cljg;
    public static final int tv_clr = R.id.tv_clr;
    public static final int tv_clrq = R.id.tv_clrq;
    public static final int tv_clrxm = R.id.tv_clrxm;
    public static final int tv_clyj = R.id.tv_clyj;
    public static final int tv_gxzt = R.id.tv_gxzt;
    public static final int tv_tgr = R.id.tv_tgr;
    public static final int tv_tgrq = R.id.tv_tgrq;
    public static final int tv_xsbh = R.id.tv_xsbh;
    public static final int tv_xslsh = R.id.tv_xslsh;
    public static final int tv_xsly = R.id.tv_xsly;
    public static final int tv_xszt = R.id.tv_xszt;
    public static final int img_yzm = R.id.img_yzm;
    public static final int iv_sfyyfg = R.id.iv_sfyyfg;
    public static final int listView_lyfg_detail = R.id.listView_lyfg_detail;
    public static final int ll_yyrq = R.id.ll_yyrq;
    public static final int lyfg_ahdm = R.id.lyfg_ahdm;
    public static final int lyfg_lybt = R.id.lyfg_lybt;
    public static final int lyfg_lyr = R.id.lyfg_lyr;
    public static final int lyfg_lyrq = R.id.lyfg_lyrq;
    public static final int lyfg_yyrq = R.id.lyfg_yyrq;
    public static final int refresh_view = R.id.refresh_view;
    public static final int rl_yysj = R.id.rl_yysj;
    public static final int tv_sjh = R.id.tv_sjh;
    public static final int tv_yysj = R.id.tv_yysj;
    public static final int yzm = R.id.yzm;
}
