/*
 * Tests three main-screen tabs one at a time, each hosted as a fragment in a bare activity: the
 * square, the scan-to-do codes, and the me tab. Before each test the news list is emptied and a
 * party is logged in through preferences, so each test seeds only the rows it needs. row() builds
 * news rows, and texts() collects the visible text of a view tree; NewMainActivityTest reuses
 * both. The screens that a tab starts are rebuilt from the intents the shadow captured and are
 * checked in turn.
 */
package com.lanbenex.susong.root.newmain.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.susong.root.activity.MsdActivity;
import com.lanbenex.susong.root.fragment.MeFragment;
import com.lanbenex.susong.root.newmain.activity.GuangchangGyfwListActivity;
import com.lanbenex.susong.root.newmain.activity.GuangchangXxListActivity;
import com.lanbenex.susong.root.newmain.activity.NewLoginActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import court.Await;
import court.CourtServer;
import court.PublicArea;
import court.WslaArea;
import lib.core.common.util.UserInfo;

/** The main screen's tabs that stand on their own: the square, scan-to-do and me. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    Context app = RuntimeEnvironment.getApplication();
    PublicArea news;

    @Before
    public void loggedIn() throws Exception {
        // The news list is shared server state, so it is emptied before every test.
        news = CourtServer.shared().area(PublicArea.class);
        news.mmpNews.clear();
        // clear() first removes any session or lawyer flag that another test left behind.
        new UserInfo(app).getPreferences().edit().clear().putBoolean("isLogin", true).putString("yhxm", "张三")
                .putString("zjhm", "320500199001011234").commit();
    }

    public static JSONObject row(String dm, String title, String url) {
        // Every row is ordered and carries the same court code; dm decides which list or tab the
        // row appears in.
        JSONObject row = new JSONObject(true);
        row.put("fydm", "320500");
        row.put("dm", dm);
        row.put("title", title);
        row.put("url", url);
        row.put("releaseTime", "2026-12-01");
        return row;
    }

    static FragmentActivity host(Fragment tab) {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found as soon as host
        // returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return main;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE contributes nothing, and neither do any of its children, so
        // hidden text never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void theSquareShowsTheAccountsNewsFromTheServerAndItsLists() {
        news.mmpNews.add(row("SSFW_122", "律师协会年会召开", "http://127.0.0.1/news/1"));
        JSONObject account = row("SSFW_123", "苏州中院", "");
        // Only the row with an accountName is listed as an official account, which is why the
        // accounts list below expects a single row.
        account.put("accountName", "szzy");
        news.mmpNews.add(account);
        FragmentActivity main = host(new GuangchangFragment());
        View square = main.findViewById(R.id.sv_guangchang);
        Await.until(() -> texts(square).contains("律师协会年会召开"));

        // This tap starts the accounts list activity, which is then built from the captured
        // intent.
        main.findViewById(R.id.ll_fywxgzh).performClick();
        Intent accounts = shadowOf(main).getNextStartedActivity();
        GuangchangGyfwListActivity list = Robolectric.buildActivity(GuangchangGyfwListActivity.class, accounts).setup().get();
        assertEquals("法院微信公众号列表", ((TextView) list.findViewById(R.id.title)).getText().toString());
        Await.until(() -> list.findViewById(R.id.lv_gc_gyfw) instanceof ListView
                && ((ListView) list.findViewById(R.id.lv_gc_gyfw)).getAdapter().getCount() == 1);
        ListView rows = list.findViewById(R.id.lv_gc_gyfw);
        // The row shows the account's name and, after the "公众号：" prefix, its accountName.
        assertTrue(texts(rows.getAdapter().getView(0, null, rows)).containsAll(List.of("苏州中院", "公众号：szzy")));

        Intent messages = new Intent(app, GuangchangXxListActivity.class).putExtra("dm", "SSFW_122");
        GuangchangXxListActivity xx = Robolectric.buildActivity(GuangchangXxListActivity.class, messages).setup().get();
        ListView items = xx.findViewById(R.id.lv_gc_xx);
        Await.until(() -> items.getAdapter().getCount() == 1);
        // Tapping the only message opens the shared web view on that row's url.
        items.performItemClick(null, 0, 0);
        Intent opened = shadowOf(xx).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/1", opened.getStringExtra("url"));
    }

    @Test
    public void scanToDoOpensThePersonalAndAddressCodesAndLoggedOutTheLogin() throws Exception {
        FragmentActivity main = host(new MsbFragment());
        main.findViewById(R.id.ll_grxxm).performClick();
        Intent code = shadowOf(main).getNextStartedActivity();
        assertEquals(MsdActivity.class.getName(), code.getComponent().getClassName());
        MsdActivity msd = Robolectric.buildActivity(MsdActivity.class, code).setup().get();
        assertEquals("您的个人信息码", ((TextView) msd.findViewById(R.id.title1)).getText().toString());

        // An empty row is used as a base; the fields added next make it the user's default address
        // (sfmr "Y").
        JSONObject address = row("", "", "");
        address.put("sdrzjhm", "320500199001011234");
        address.put("sdrxm", "张三");
        address.put("sddz", "江苏省苏州市姑苏区人民路1号");
        address.put("sfmr", "Y");
        CourtServer.shared().area(WslaArea.class).addresses.add(address);
        main.findViewById(R.id.ll_dzxxm).performClick();
        MsdActivity addressCode = Robolectric.buildActivity(MsdActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The title changes only after the server's address list arrives, hence the wait.
        Await.until(() -> "您的地址信息码".equals(((TextView) addressCode.findViewById(R.id.title1)).getText().toString()));
        assertTrue(((TextView) addressCode.findViewById(R.id.tx)).getText().toString().contains("地址信息"));

        new UserInfo(app).logout();
        // Once logged out, the same entry opens the login screen instead of the code screen.
        main.findViewById(R.id.ll_dzxxm).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutFromTheMeTabOpensTheLoginAndGoesHome() {
        List<Boolean> home = new ArrayList<>();
        // The fragment receives a callback for going home; home counts how many times it ran.
        FragmentActivity main = host(new MeFragment(() -> home.add(true)));
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_me_username)).getText().toString());
        ViewGroup rows = main.findViewById(R.id.ll_root);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The logout row is found by its text, so its position in the list does not matter.
            if (texts(rows.getChildAt(i)).contains("退出登录")) {
                rows.getChildAt(i).performClick();
            }
        }
        // qhyh confirms the logout in the dialog; the session is cleared, and the login screen is
        // started for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.qhyh).performClick();
        assertFalse(new UserInfo(app).isLogin());
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Going home happens exactly once for one logout.
        assertEquals(1, home.size());
    }
}
