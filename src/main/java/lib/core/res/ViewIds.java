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
}
