package com.lanbenex.susong.root.newmain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.wsla.activity.WslaActivity;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.susong.root.activity.MsdActivity;
import com.lanbenex.susong.root.newmain.data.GroupFunItemBean;
import com.lanbenex.susong.root.newmain.data.NewMainFunData;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import court.Await;
import court.CourtServer;
import court.MainArea;
import court.PublicArea;
import lib.core.common.util.UserInfo;

/** The main screen: its tabs, the home tab's function grid, more functions, the square and the evaluation. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    Context app = RuntimeEnvironment.getApplication();
    CourtServer server;

    @Before
    public void loggedIn() throws Exception {
        server = CourtServer.shared();
        new UserInfo(app).getPreferences().edit().clear().putBoolean("isLogin", true).putString("yhxm", "张三")
                .putString("xyyhdm", "U100").putString("zjhm", "320500199001011234").putString("yhsjh", "13900000100")
                .putString("statusType", "dsr").putBoolean("questionnaire", false).commit();
    }

    static JSONObject news(String dm, String title, String url) {
        JSONObject row = new JSONObject(true);
        row.put("fydm", "320500");
        row.put("dm", dm);
        row.put("title", title);
        row.put("url", url);
        row.put("releaseTime", "2026-12-01");
        return row;
    }

    /** The texts shown under a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The function entries (icon and name) of a built row of the grid. */
    static List<View> entries(View view) {
        List<View> entries = new ArrayList<>();
        if (view.findViewById(R.id.tv_name_fun) != null && view.getId() != R.id.tv_name_fun
                && ((ViewGroup) view).getChildCount() == 2 && view.getVisibility() == View.VISIBLE) {
            entries.add(view);
            return entries;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            entries.addAll(entries(((ViewGroup) view).getChildAt(i)));
        }
        return entries;
    }

    @Test
    public void eachTabShowsItsContentFromTheServer() {
        PublicArea news = server.area(PublicArea.class);
        news.mmpNews.add(news("SSFW_122", "律师协会年会召开", "http://127.0.0.1/news/1"));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View root = main.findViewById(R.id.fl_main);
        assertTrue(texts(root).contains("欢迎您，张三"));

        main.findViewById(R.id.ll_guangchang).performClick();
        Await.until(() -> texts(root).contains("律师协会年会召开"));

        main.findViewById(R.id.ll_service).performClick();
        assertTrue(texts(root).containsAll(List.of("司法公开", "诉讼服务", "网上执行", "诉讼指南")));

        main.findViewById(R.id.rl_msb).performClick();
        main.findViewById(R.id.ll_grxxm).performClick();
        assertEquals(MsdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_me).performClick();
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_me_username)).getText().toString());
    }

    @Test
    public void eachEntryOfTheFunctionGridOpensItsScreenAndLoggedOutOnesTheLogin() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ListView grid = main.findViewById(R.id.lv_new_main);
        List<View> all = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount() - grid.getHeaderViewsCount(); i++) {
            all.addAll(entries(grid.getAdapter().getView(i + grid.getHeaderViewsCount(), null, grid)));
        }
        assertEquals(3 + 11 + 12 + 11, all.size());
        for (View entry : all) {
            entry.performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (texts(entry).contains("流程公开")) {
                // asks first: trial or enforcement
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                ShadowDialog.getLatestDialog().dismiss();
                continue;
            }
            assertNotNull(texts(entry).toString(), opened);
            if (texts(entry).contains("执行申请")) {
                assertEquals(WslaActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(2, opened.getIntExtra("type", 0));
            }
        }

        new UserInfo(app).logout();
        all.get(0).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void moreFunctionsShowAGroupsWholeList() {
        List<Boolean> clicked = new ArrayList<>();
        GroupFunItemBean group = new GroupFunItemBean();
        List<com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean> more = new ArrayList<>();
        for (int i = 1; i <= 13; i++) {
            more.add(new com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean("功能" + i, R.mipmap.ic_new_more, v -> clicked.add(true)));
        }
        group.setMoreList(more);
        List<GroupFunItemBean> groups = new ArrayList<>();
        groups.add(group);
        NewMainFunData.setGroupFunList(groups);
        Intent intent = new Intent(app, MoreFunActivity.class).putExtra("pos", 0).putExtra("title", "诉讼服务");
        MoreFunActivity a = Robolectric.buildActivity(MoreFunActivity.class, intent).setup().get();
        assertEquals("诉讼服务", ((TextView) a.findViewById(R.id.title)).getText().toString());
        List<View> shown = entries(a.findViewById(R.id.ll_root));
        assertEquals(13, shown.size());
        shown.get(12).performClick();
        assertEquals(1, clicked.size());
        NewMainFunData.setGroupFunList(new ArrayList<>());
    }

    @Test
    public void theSquareListsShowTheServersRowsAndOpenThem() {
        PublicArea news = server.area(PublicArea.class);
        JSONObject account = news("SSFW_123", "苏州中院", "");
        account.put("accountName", "szzy");
        news.mmpNews.add(account);
        news.mmpNews.add(news("SSFW_126", "房产纠纷案例", "http://127.0.0.1/news/2"));

        Intent accounts = new Intent(app, GuangchangGyfwListActivity.class).putExtra("dm", "SSFW_123").putExtra("dmName", "微信公众号");
        GuangchangGyfwListActivity a = Robolectric.buildActivity(GuangchangGyfwListActivity.class, accounts).setup().get();
        Await.until(() -> a.items.size() == 1);
        View row = a.adapter.getView(0, null, null);
        assertTrue(texts(row).containsAll(List.of("苏州中院", "公众号：szzy")));

        Intent messages = new Intent(app, GuangchangXxListActivity.class).putExtra("dm", "SSFW_126");
        GuangchangXxListActivity b = Robolectric.buildActivity(GuangchangXxListActivity.class, messages).setup().get();
        Await.until(() -> b.items.size() == 1);
        ListView list = b.findViewById(R.id.lv_gc_xx);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(b).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/2", opened.getStringExtra("url"));
    }

    @Test
    public void aLawyersEvaluationIsSent() {
        MainArea area = server.area(MainArea.class);
        new UserInfo(app).getPreferences().edit().putBoolean("isLsLogin", true).putBoolean("questionnaire", true).commit();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LsPjActivity pj = Robolectric.buildActivity(LsPjActivity.class, intent).setup().get();
        pj.findViewById(R.id.tv_next_0).performClick();
        for (int page = 0; page < 3; page++) {
            ViewGroup answers = pj.findViewById(R.id.ll_answer);
            answers.getChildAt(page % answers.getChildCount()).findViewById(R.id.ll_click).performClick();
            pj.findViewById(R.id.tv_next).performClick();
        }
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok).performClick();
        Await.until(pj::isFinishing);
        JSONObject sent = area.feedback.get(area.feedback.size() - 1);
        assertEquals("U100", sent.getString("pjrId"));
        assertEquals(3, sent.getJSONArray("lspjVO").size());
        assertEquals("FY02", sent.getJSONArray("lspjVO").getJSONObject(1).getString("pjxxbh"));
    }

    @Test
    public void loggingOutFromTheMeTabGoesToTheLoginAndBackToHome() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.ll_me).performClick();
        View exit = null;
        ViewGroup rows = main.findViewById(R.id.ll_root);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("退出登录")) {
                exit = rows.getChildAt(i);
            }
        }
        exit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qhyh).performClick();
        assertFalse(new UserInfo(app).isLogin());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(main.getResources().getColor(R.color.text_title_select),
                ((TextView) main.findViewById(R.id.tv_main_bottom_main)).getCurrentTextColor());
    }
}
