/*
 * Builds the static model behind the home screen's grouped function grid and supplies the click
 * behaviour of every tile. initData empties the shared groupFunList and fills it with four groups
 * in a fixed order. Each group holds a list of ServiceFunctionBean tiles, each carrying a label,
 * an icon and a listener that starts a screen with the captured Context. Many listeners first call
 * checkLogin, which sends a signed-out user to the login screen instead of the target. If a group
 * has more than twelve tiles, it shows eleven plus a tile that opens MoreFunActivity with the
 * group's index.
 */
package com.lanbenex.susong.root.newmain.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.ccsb.activity.CcSbListActivity;
import com.lanbenex.ssfw_business.cpws.activity.CpwsListActivity;
import com.lanbenex.ssfw_business.dajy.activity.DajyMainActivity;
import com.lanbenex.ssfw_business.djcl.activity.DjclListActivity;
import com.lanbenex.ssfw_business.jianxun.activity.JianXunListActivity;
import com.lanbenex.ssfw_business.ktgg.activity.KtggListActivity;
import com.lanbenex.ssfw_business.lcgk.activity.LcgkListActivity;
import com.lanbenex.ssfw_business.lyfg.activity.LyfgListActivity;
import com.lanbenex.ssfw_business.mmp_news.activity.MMPListActivity;
import com.lanbenex.ssfw_business.scyt.activity.ScytListActivity;
import com.lanbenex.ssfw_business.sjsd.activity.SjsdQsListActivity;
import com.lanbenex.ssfw_business.sxbg.activity.SxbgListActivity;
import com.lanbenex.ssfw_business.wdaj.activity.WdajListActivity;
import com.lanbenex.ssfw_business.wsjf.activity.WsjfListActivity;
import com.lanbenex.ssfw_business.wsla.activity.WslaActivity;
import com.lanbenex.ssfw_business.wsla_pre.activity.FxpgAySelectActivty;
import com.lanbenex.ssfw_business.wysq.WysqActivity;
import com.lanbenex.ssfw_business.xsjb.activity.XsjbSzListActivity;
import com.lanbenex.ssfw_business.zsjh.activity.SelectJhFyActivity;
import com.lanbenex.ssfw_business.zxjy.activity.ZxjyListActivity;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.activity.JsgjActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.DialogList;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.lanbenex.susong.R;
import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;
import com.lanbenex.susong.root.newmain.activity.MoreFunActivity;
import com.lanbenex.susong.root.newmain.activity.NewLoginActivity;
import com.lanbenex.susong.root.newmain.activity.SsfSelectActivity;
import com.lanbenex.susong.root.newmain.activity.WebSqtjActivity;
import com.lanbenex.susong.root.newmain.activity.WebTjlcActivity;
import com.lanbenex.susong.root.newmain.activity.WebWdtjActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * All state and methods are static, so every caller reads and rebuilds the same group list.
 */
public class NewMainFunData {

    /**
     * Holds the groups in display order; index 0 is dispute resolution, 1 litigation, 2
     * enforcement and 3 public services once initData has run.
     */
    private static List<GroupFunItemBean> groupFunList = new ArrayList<>();

    /**
     * Returns the live list itself, so later calls to initData change what an earlier caller
     * already holds.
     */
    public static List<GroupFunItemBean> getGroupFunList() {
        return groupFunList;
    }

    /**
     * Replaces the shared list reference; the next initData call clears and refills whatever list
     * was set here, in place.
     */
    public static void setGroupFunList(List<GroupFunItemBean> groupFunList) {
        NewMainFunData.groupFunList = groupFunList;
    }

    /**
     * The listeners built here keep this Context and start activities with it, so pass the
     * Activity that hosts the grid. The call order must match the pos arguments, because each pos
     * is the index at which that group is appended.
     */
    public static void initData(Context context) {

        // Clearing first keeps repeated calls from stacking duplicate groups onto the shared list.
        groupFunList.clear();

        // The int argument is later passed as the more tile's "pos" extra, so it must equal the
        // group's position: dispute resolution goes in first at 0.
        initDyjfData(context, 0);
        // Litigation is appended second, so it takes index 1.
        initSsfwData(context, 1);
        // Enforcement is appended third, so it takes index 2, even though its builder is written
        // after the litigation builder.
        initZxfwData(context, 2);
        // Public services is appended last, at index 3.
        initGgfwData(context, 3);


    }

    /**
     * Builds the dispute resolution group; it is the only group that sets the big-icon flag.
     */
    private static void initDyjfData(Context context, int pos) {

        GroupFunItemBean groupFunItemBean = new GroupFunItemBean();
        groupFunItemBean.setBigIcon(true);
        groupFunItemBean.setGroupTitle("多元解纷");
        groupFunItemBean.setGroupRowNum(4);
        groupFunItemBean.setTopImg(R.mipmap.bg_dyjf_top);

        // showList is filled only on the overflow path, while list always holds every tile and
        // becomes the more list when there is overflow.
        List<ServiceFunctionBean> showList = new ArrayList<>();
        List<ServiceFunctionBean> list = new ArrayList<>();
        list.add(new ServiceFunctionBean("申请调解", R.mipmap.ic_new_sqtj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing after a failed login check; checkLogin has already shown the toast
                // and started the login screen.
                if (checkLogin(context)) {
                    intent(context, WebSqtjActivity.class);
                }

            }
        }));
        list.add(new ServiceFunctionBean("我的调解", R.mipmap.ic_new_wdtj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    // Unlike the helper used by the other two tiles, this intent carries a url
                    // extra and no title extra.
                    Intent intent = new Intent(context, WebWdtjActivity.class);
                    intent.putExtra("url", "https://suzhouzhongyuantj.tiaojiecloud.com/etna-h5/login");
                    context.startActivity(intent);
                }

            }
        }));
        list.add(new ServiceFunctionBean("调解流程", R.mipmap.ic_new_tjlc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    intent(context, WebTjlcActivity.class);
                }

            }
        }));

        // The overflow rule shared by all four builders: with more than 12 entries, 11 are shown
        // and a twelfth more tile is added, so a group never shows more than 12 tiles. Here there
        // are 3 entries, so the else branch runs.
        if (list.size() > 12) {
            for (int i = 0; i < 11; i++) {
                showList.add(list.get(i));
            }
            // The more tile's listener passes this group's title and pos, so MoreFunActivity gets
            // the index of this group within groupFunList.
            showList.add(new ServiceFunctionBean("更多", R.mipmap.ic_new_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent2More(context, "多元解纷", pos);
                }
            }));
            // On overflow the visible children are the truncated list, and the full list,
            // including the first 11, is kept as the more list.
            groupFunItemBean.setChildList(showList);
            groupFunItemBean.setMoreList(list);
        } else {
            // Without overflow no more list is set, and every entry, including any null, becomes a
            // visible child.
            groupFunItemBean.setChildList(list);
        }

        // Appending at the end is what ties this group's index to the order of calls in initData.
        groupFunList.add(groupFunItemBean);

    }

    /**
     * Builds the enforcement group. Several of its tiles open the same activities as the
     * litigation group but with a type extra of 2 instead of 1.
     */
    private static void initZxfwData(Context context, int pos) {

        GroupFunItemBean groupFunItemBean = new GroupFunItemBean();
        groupFunItemBean.setGroupTitle("执行办理");
        groupFunItemBean.setTopImg(R.mipmap.bg_zxfw_top);
        groupFunItemBean.setGroupRowNum(4);

        List<ServiceFunctionBean> showList = new ArrayList<>();
        List<ServiceFunctionBean> list = new ArrayList<>();
        // The helper puts this label in the title extra.
        list.add(new ServiceFunctionBean("首次约谈", R.mipmap.ic_new_scyt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    intent(context, "首次约谈", ScytListActivity.class);
                }

            }
        }));
        list.add(new ServiceFunctionBean("执行申请", R.mipmap.ic_new_zxsq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    // Same case-filing screen as the litigation tile, told apart only by the type
                    // extra, which is 2 here.
                    Intent intent = new Intent(context, WslaActivity.class);
                    intent.putExtra("title", "执行申请");
                    intent.putExtra("type", 2);
                    intent.putExtra("isCanOCR", true);
                    intent.putExtra("hasPreFirst", true);
                    context.startActivity(intent);
                }
            }
        }));
        list.add(new ServiceFunctionBean("我的执行", R.mipmap.ic_new_wdzx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    // Case list screen shared with the litigation group's case list tile; type 2
                    // selects the enforcement variant of the request.
                    Intent intent = new Intent(context, WdajListActivity.class);
                    intent.putExtra("title", "我的执行");
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                }
            }
        }));
        list.add(new ServiceFunctionBean("材料提交", R.mipmap.ic_new_cltj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    Intent intent = new Intent(context, DjclListActivity.class);
                    intent.putExtra("title", "材料提交");
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                }

            }
        }));
        // Opens without a login check and passes the list category code "0201" as the lb extra.
        list.add(new ServiceFunctionBean("执行悬赏", R.mipmap.ic_new_zxxs, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Jianxun(context, "执行悬赏", "0201");
            }
        }));
        list.add(new ServiceFunctionBean("线索举报", R.mipmap.ic_new_xsjb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    intent(context, "线索举报", XsjbSzListActivity.class);
                }
            }
        }));
        // Public listing opened without a login check.
        list.add(new ServiceFunctionBean("失信曝光", R.mipmap.ic_new_sxbg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent(context, "失信曝光", SxbgListActivity.class);
            }
        }));
        // Opens a web page in the shared web view, with no login check.
        list.add(new ServiceFunctionBean("司法拍卖", R.mipmap.ic_new_sfpm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Web(context, "司法拍卖", "http://zxgk.court.gov.cn/");
            }
        }));
        list.add(new ServiceFunctionBean("我要履行", R.mipmap.ic_new_wylx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    // The payment list screen is started with isHk set to true, while the
                    // litigation payment tile opens a different screen with isHk false.
                    Intent intent = new Intent(context, WsjfListActivity.class);
                    intent.putExtra("title", "我要履行");
                    intent.putExtra("isHk", true);
                    context.startActivity(intent);
                }
            }
        }));

        list.add(new ServiceFunctionBean("执行谈话", R.mipmap.ic_new_zxtj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    // Reuses the web screen from the dispute resolution group, here with an
                    // explicit title extra.
                    Intent intent = new Intent(context, WebWdtjActivity.class);
                    intent.putExtra("title", "执行谈话");
                    intent.putExtra("url", "https://szzy.yuntrial.com/portal/main/domain/index.htm");
                    context.startActivity(intent);
                }
            }
        }));

        list.add(new ServiceFunctionBean("财产申报", R.mipmap.ic_new_ccsb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    intent(context, "财产申报", CcSbListActivity.class);
                }
            }
        }));


        // The null entry counts toward the size: 11 real tiles plus this null make exactly 12.
        // That is not more than 12, so the group keeps all 12 entries, the null included, as its
        // visible children.
        list.add(null);

        // With size 12 this test fails. One more real tile would make 13, which would show indices
        // 0 to 10 and move the eleventh real tile and the null into the more list only.
        if (list.size() > 12) {
            for (int i = 0; i < 11; i++) {
                showList.add(list.get(i));
            }
            showList.add(new ServiceFunctionBean("更多", R.mipmap.ic_new_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more title passed here differs from the group title set at the top of
                    // this builder.
                    intent2More(context, "执行服务", pos);
                }
            }));
            groupFunItemBean.setChildList(showList);
            groupFunItemBean.setMoreList(list);
        } else {
            groupFunItemBean.setChildList(list);
        }

        groupFunList.add(groupFunItemBean);

    }

    /**
     * Builds the litigation group: 12 tiles and no null, so the list sits exactly at the overflow
     * threshold and no more tile is added.
     */
    private static void initSsfwData(Context context, int pos) {

        GroupFunItemBean groupFunItemBean = new GroupFunItemBean();
        groupFunItemBean.setGroupTitle("诉讼服务");
        groupFunItemBean.setGroupRowNum(4);
        groupFunItemBean.setTopImg(R.mipmap.bg_ssfw_top);

        List<ServiceFunctionBean> showList = new ArrayList<>();
        List<ServiceFunctionBean> list = new ArrayList<>();
        list.add(new ServiceFunctionBean("诉讼申请", R.mipmap.ic_new_wyla, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    Intent intent = new Intent(context, WslaActivity.class);
                    intent.putExtra("title", "诉讼申请");
                    // Type 1 marks the litigation variant of the filing screen that the
                    // enforcement group opens with type 2.
                    intent.putExtra("type", 1);
                    intent.putExtra("isCanOCR", true);
                    intent.putExtra("hasPreFirst", true);
                    context.startActivity(intent);
                }
            }
        }));
        list.add(new ServiceFunctionBean("我的案件", R.mipmap.ic_new_wdaj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    Intent intent = new Intent(context, WdajListActivity.class);
                    intent.putExtra("title", "我的案件");
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            }
        }));
        list.add(new ServiceFunctionBean("材料提交", R.mipmap.ic_new_cltj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    Intent intent = new Intent(context, DjclListActivity.class);
                    intent.putExtra("title", "材料提交");
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            }
        }));
        list.add(new ServiceFunctionBean("网上缴费", R.mipmap.ic_new_wsjf, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    // The payment tile in this group opens a fee selection screen first, with isHk
                    // false.
                    Intent intent = new Intent(context, SsfSelectActivity.class);
                    intent.putExtra("title", "网上缴费");
                    intent.putExtra("isHk", false);
                    context.startActivity(intent);
                }
            }
        }));
        list.add(new ServiceFunctionBean("手机送达", R.mipmap.ic_new_dzsd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    intent(context, "手机送达", SjsdQsListActivity.class);
                }
            }
        }));
        list.add(new ServiceFunctionBean("联系法官", R.mipmap.ic_new_lyfg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    Intent intent = new Intent(context, LyfgListActivity.class);
                    intent.putExtra("title", "联系法官");
                    context.startActivity(intent);
                }
            }
        }));
        list.add(new ServiceFunctionBean("开庭排期", R.mipmap.ic_new_ktgg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A schedule listing that opens without a login check.
                intent(context, "开庭排期", KtggListActivity.class);
            }
        }));
        list.add(new ServiceFunctionBean("异步质证", R.mipmap.ic_new_jdsq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens in the shared web view, with no login check.
                intent2Web(context, "异步质证", "https://jzzz.chinxuan.com");
            }
        }));
        list.add(new ServiceFunctionBean("窗口排队", R.mipmap.ic_new_zsjh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    intent(context, "窗口排队", SelectJhFyActivity.class);
                }
            }
        }));
        list.add(new ServiceFunctionBean("线上庭审", R.mipmap.ic_new_zxtj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web screen directly, with no login check, while the enforcement
                // group's tile for the same page does check login.
                Intent intent = new Intent(context, WebWdtjActivity.class);
                intent.putExtra("title", "线上庭审");
                intent.putExtra("url", "https://szzy.yuntrial.com/portal/main/domain/index.htm");
                context.startActivity(intent);
            }
        }));
        list.add(new ServiceFunctionBean("档案借阅", R.mipmap.ic_new_zxyj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    intent(context, "档案借阅", DajyMainActivity.class);
                }
            }
        }));
        list.add(new ServiceFunctionBean("我要申请", R.mipmap.ic_new_wyss, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(context)) {
                    intent(context, "我要申请", WysqActivity.class);
                }
            }
        }));

        // 12 entries, so the else branch runs and all 12 tiles are shown.
        if (list.size() > 12) {
            for (int i = 0; i < 11; i++) {
                showList.add(list.get(i));
            }
            showList.add(new ServiceFunctionBean("更多", R.mipmap.ic_new_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent2More(context, "诉讼服务", pos);
                }
            }));
            groupFunItemBean.setChildList(showList);
            groupFunItemBean.setMoreList(list);
        } else {
            groupFunItemBean.setChildList(list);
        }

        groupFunList.add(groupFunItemBean);
    }

    /**
     * Builds the public services group. Most of its tiles open web pages or listings without a
     * login check; the supervision tile is the exception.
     */
    private static void initGgfwData(Context context, int pos) {

        GroupFunItemBean groupFunItemBean = new GroupFunItemBean();
        groupFunItemBean.setGroupTitle("公共服务");
        groupFunItemBean.setTopImg(R.mipmap.bg_ggfw_top);
        groupFunItemBean.setGroupRowNum(4);

        List<ServiceFunctionBean> showList = new ArrayList<>();
        List<ServiceFunctionBean> list = new ArrayList<>();
        list.add(new ServiceFunctionBean("诉讼常识", R.mipmap.ic_new_sscs, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query string is sent as written, and its trailing k parameter is empty.
                intent2Web(context, "诉讼常识", "http://szfym.faxin.cn/m/v3/web/sscs/sscsSearchResult.aspx?type=01&isapp=0&k=");
            }
        }));
        list.add(new ServiceFunctionBean("风险评估", R.mipmap.ic_new_fxpg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cause selection screen with isMust set to true, and no login check.
                Intent intent = new Intent(context, FxpgAySelectActivty.class);
                intent.putExtra("title", "风险评估");
                intent.putExtra("isMust", true);
                context.startActivity(intent);
            }
        }));
        list.add(new ServiceFunctionBean("法律法规", R.mipmap.ic_new_flfg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Web(context, "法律法规", "http://szfym.faxin.cn/m/v3/web/flws/FlwsSearchResult.aspx?type=gjfl&isapp=0&libid=010101");
            }
        }));
        list.add(new ServiceFunctionBean("智能问答", R.mipmap.ic_new_znwd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Web(context, "智能问答", "https://ask.gridsumdissector.com/h5/#/");
            }
        }));
        list.add(new ServiceFunctionBean("案例检索", R.mipmap.ic_new_aljs, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Web(context, "案例检索", "http://szfym.faxin.cn/m/v3/web/cpal/cpalSearchResult.aspx?type=ms&isapp=0&k=");
            }
        }));

        list.add(new ServiceFunctionBean("流程公开", R.mipmap.ic_new_lcgk, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options are built on each click, not once, so every tap creates a new
                // two-item list and a new dialog.
                List<TsdmResponse.DataBean> cflist = new ArrayList<>();
                TsdmResponse.DataBean dataBean1 = new TsdmResponse.DataBean();
                dataBean1.setMc("审判流程公开");
                dataBean1.setCode("sp");
                TsdmResponse.DataBean dataBean2 = new TsdmResponse.DataBean();
                dataBean2.setMc("执行流程公开");
                dataBean2.setCode("zx");
                cflist.add(dataBean1);
                cflist.add(dataBean2);
                // The dialog is given an empty title string, the option list and a false flag.
                // Only the callback below decides what happens after a choice.
                DialogList dialogList = new DialogList(context, "", cflist, false, new DialogList.ItemSelectCallback() {
                    @Override
                    public void itemSelect(List<TsdmResponse.DataBean> seleditems) {
                        // Uses only the first selected item: its name becomes the title and its
                        // code, "sp" or "zx", becomes the type. The callback expects at least one
                        // item, because get(0) on an empty list throws IndexOutOfBoundsException.
                        Intent intent = new Intent(context, LcgkListActivity.class);
                        intent.putExtra("title", seleditems.get(0).getMc());
                        intent.putExtra("type", seleditems.get(0).getCode());
                        context.startActivity(intent);
                    }

                });
                dialogList.show();
            }
        }));
        list.add(new ServiceFunctionBean("文书公开", R.mipmap.ic_new_wsgk, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CpwsListActivity.class);
                intent.putExtra("title", "文书公开");
                context.startActivity(intent);
            }
        }));
        list.add(new ServiceFunctionBean("文书模板", R.mipmap.ic_new_wsmb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article list with the column code "SSFW_127" and the show-time flag
                // off.
                intent2MMPNews(context, "文书模板", "SSFW_127", false);
            }
        }));
        list.add(new ServiceFunctionBean("庭审直播", R.mipmap.ic_new_tszb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent2Web(context, "庭审直播", "http://js.sifayun.com/szfy");
            }
        }));

        list.add(new ServiceFunctionBean("请您监督", R.mipmap.ic_new_qnjd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only login-gated tile in this group. It sends lb "10" and the isSimpleSq
                // flag to the suggestion list screen.
                if (checkLogin(context)) {
                    Intent intent = new Intent(context, ZxjyListActivity.class);
                    intent.putExtra("title", "请您监督");
                    intent.putExtra("lb", "10");
                    intent.putExtra("isSimpleSq", true);
                    context.startActivity(intent);
                }
            }
        }));
        list.add(new ServiceFunctionBean("计算工具", R.mipmap.ic_new_jsgj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the label as the title extra, and no login check is done.
                intent(context, "计算工具", JsgjActivity.class);
            }
        }));
        // As in the enforcement group, 11 real tiles plus this null make a size of 12, so nothing
        // overflows and the null stays among the visible children.
        list.add(null);

        // 12 is not more than 12, so no more tile is added and no more list is set for this group.
        if (list.size() > 12) {
            for (int i = 0; i < 11; i++) {
                showList.add(list.get(i));
            }
            showList.add(new ServiceFunctionBean("更多", R.mipmap.ic_new_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent2More(context, "公共服务", pos);
                }
            }));
            groupFunItemBean.setChildList(showList);
            groupFunItemBean.setMoreList(list);
        } else {
            groupFunItemBean.setChildList(list);
        }

        groupFunList.add(groupFunItemBean);
    }

    /**
     * Delegates with an empty title, so the target still receives a title extra, holding "".
     */
    private static void intent(Context context, Class activityClass) {
        intent(context, "", activityClass);
    }

    /**
     * Common launcher: one title extra and a plain startActivity, with no flags and no result
     * expected.
     */
    private static void intent(Context context, String title, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Casts to Activity so the login screen can be started for a result with request code 201.
     * When the user is signed out, the Context given to initData must therefore be an Activity, or
     * this cast throws ClassCastException. The result is delivered to that Activity's
     * onActivityResult.
     */
    private static void intentLogin(Context context) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        ((Activity) context).startActivityForResult(intent, 201);
    }

    /**
     * lb carries the list category code that the caller gives, such as "0201" from the reward
     * tile.
     */
    private static void intent2Jianxun(Context context, String title, String lb) {
        Intent intent = new Intent(context, JianXunListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("lb", lb);
        context.startActivity(intent);
    }

    /**
     * dm selects the article column and is sent as the dm extra; isShowSj is sent under the key
     * isMMPShowSj.
     */
    private static void intent2MMPNews(Context context, String title, String dm, boolean isShowSj) {
        Intent intent = new Intent(context, MMPListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dm", dm);
        intent.putExtra("isMMPShowSj", isShowSj);
        context.startActivity(intent);
    }

    /**
     * Every external page in this class goes through the shared web view activity, with the title
     * and url extras.
     */
    private static void intent2Web(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * pos is sent so the receiving screen can tell which group was tapped. It is only correct
     * while initData appends groups in the same order as their pos values.
     */
    private static void intent2More(Context context, String title, int pos) {
        Intent intent = new Intent(context, MoreFunActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }


    /**
     * Reads the login state from a new SharedPreferencesService each time, so a login that
     * finishes later is seen on the next tap without rebuilding the tiles. Returns true when
     * signed in. Otherwise it returns false after showing a short toast and starting the login
     * screen, so callers only need to skip their own navigation.
     */
    private static boolean checkLogin(Context context) {
        SharedPreferencesService sharedPreferencesService = new SharedPreferencesService(context);
        if (!sharedPreferencesService.isLogin()) {
            UiUtils.showToastShort("请先登录");
            intentLogin(context);
            return false;
        }
        return true;
    }


}
