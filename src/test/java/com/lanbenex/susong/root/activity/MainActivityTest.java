/*
 * Exercises MainActivity's four bottom tabs against the shared CourtServer's PublicArea. News
 * seeded on the server must appear on the home and news tabs, and the find tab's item must open
 * the news list with its column code. The me tab must send a logged-out user to LoginActivity but
 * show the name once the user is logged in.
 */
package com.lanbenex.susong.root.activity;

import static com.lanbenex.susong.root.newmain.fragment.MainTabsTest.row;
import static com.lanbenex.susong.root.newmain.fragment.MainTabsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.mmp_news.activity.MMPNewsListActivity;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import court.Await;
import court.CourtServer;
import court.PublicArea;
import lib.core.common.util.UserInfo;

/** The older main screen: home, news, find and me. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theTabsShowTheirContentAndMeNeedsALogin() throws Exception {
        // Logging out first lets the home tab show its login entry, and the me tab starts logged
        // out.
        new UserInfo(app).logout();
        PublicArea news = CourtServer.shared().area(PublicArea.class);
        news.mmpNews.clear();
        // row builds a news entry with the same helper the tab tests use. viewpic adds the banner
        // image.
        JSONObject banner = row("SSFW_101", "巡回法庭开庭", "http://127.0.0.1/news/3");
        banner.put("viewpic", "http://127.0.0.1/news/3.png");
        news.mmpNews.add(banner);
        // The news tab lists items by column, ID, title and query date.
        JSONObject item = new JSONObject(true);
        item.put("column", "1");
        item.put("content_ID", "N11");
        item.put("content_title", "法院开放日");
        item.put("queryDate", "2999-01-01");
        news.newsItems.add(item);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.findViewById(R.id.fl_main);
        // The home content loads asynchronously, so the test waits for both the banner title and
        // the login entry.
        Await.until(() -> texts(screen).contains("巡回法庭开庭") && texts(screen).contains("登录"));

        main.findViewById(R.id.rb_bottom_news).performClick();
        Await.until(() -> texts(screen).contains("法院开放日"));

        main.findViewById(R.id.rb_bottom_faxian).performClick();
        // Idling lets the find tab build its views before one of them is tapped.
        shadowOf(main.getMainLooper()).idle();
        main.findViewById(R.id.tv_wx).performClick();
        Intent wx = shadowOf(main).getNextStartedActivity();
        assertEquals(MMPNewsListActivity.class.getName(), wx.getComponent().getClassName());
        assertEquals(Constants.FX_DM_WX, wx.getStringExtra("dm"));

        View me = main.findViewById(R.id.rb_bottom_me);
        // A bare ACTION_UP is dispatched instead of a click. While logged out, this touch alone is
        // expected to start LoginActivity.
        me.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The logged-in flag and name are written directly. The next click on the me tab must then
        // show the name.
        new UserInfo(app).getPreferences().edit().putBoolean("isLogin", true).putString("yhxm", "王五").commit();
        me.performClick();
        Await.until(() -> texts(screen).contains("王五"));
    }
}
