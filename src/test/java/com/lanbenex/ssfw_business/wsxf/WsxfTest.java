/*
 * Tests the petition list and detail screens against the shared court server's requests area.
 * Petitions are posted to the submit path as the form would send them, and the list finds them
 * through the "xyyhdm" preference, which matches xfxx.id. The first test answers a petition and
 * checks the state and reply shown. The second checks that after a failed page load the next
 * pull-up asks for the same page again.
 */
package com.lanbenex.ssfw_business.wsxf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.ssfw_business.jzcy.JzcyTest;
import com.lanbenex.ssfw_business.wsxf.activity.WsxfDetailsActivity;
import com.lanbenex.ssfw_business.wsxf.activity.WsxfListActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import court.Await;
import court.CourtServer;
import court.RequestsArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class WsxfTest {

    @Test
    public void listsMyPetitionsAndShowsTheCourtsAnswer() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        // as the petition form (WsxfSqActivity) sends one
        JzcyTest.post("/ssfw_app/app/wsxfsq", "{\"cid\":\"c\",\"fydm\":\"320500\",\"type\":\"1\",\"sjly\":\"SSFWAPP\","
                + "\"ajxx\":[{\"ah\":\"(2026)苏05民终5号\",\"jbfy\":\"320500\"}],"
                + "\"xfxx\":{\"id\":\"U-wsxf\",\"xm\":\"吴九\",\"xfsy\":\"1\",\"xfnr\":\"对判决不服\"}}");
        // The last petition in the list is the one just posted, and answering it makes the row
        // show "回复".
        JSONObject petition = area.petitions.get(area.petitions.size() - 1);
        area.answerPetition(petition, "已转审判监督庭");
        // Setting xyyhdm to the posted xfxx.id makes this petition the user's own.
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("xyyhdm", "U-wsxf").commit();

        WsxfListActivity list = Robolectric.buildActivity(WsxfListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_wsxf_list);
        Await.until(() -> rows.getAdapter().getCount() == 1);
        TextView state = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_xfzt);
        assertEquals("回复", state.getText().toString());

        rows.performItemClick(null, 0, 0);
        WsxfDetailsActivity detail = Robolectric.buildActivity(WsxfDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits until the detail views are present, since the detail is filled only after it
        // loads.
        Await.until(() -> detail.findViewById(R.id.tv_jbfy) != null);
        assertEquals("对判决不服", detail.<TextView>findViewById(R.id.tv_xfnr).getText().toString());
        assertEquals("已转审判监督庭", detail.<TextView>findViewById(R.id.tv_hfnr).getText().toString());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgainOnTheNextPullUp() throws Exception {
        // 21 is one more than the 20 rows of the first page, so exactly one petition is left for
        // the next page; the separate id keeps the first test's petition out.
        for (int i = 0; i < 21; i++) {
            JzcyTest.post("/ssfw_app/app/wsxfsq", "{\"cid\":\"c\",\"fydm\":\"320500\",\"type\":\"1\",\"sjly\":\"SSFWAPP\","
                    + "\"ajxx\":[],\"xfxx\":{\"id\":\"U-wsxf2\",\"xm\":\"吴九\",\"xfsy\":\"1\",\"xfnr\":\"信访" + i + "\"}}");
        }
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("xyyhdm", "U-wsxf2").commit();
        WsxfListActivity list = Robolectric.buildActivity(WsxfListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_wsxf_list);
        Await.until(() -> rows.getAdapter().getCount() == 20);
        PullToRefreshLayout layout = list.findViewById(R.id.refresh_view);
        String path = "/ssfw_app/app/wsxfcxlb";
        // While the path is unreachable the pull-up fails and shows the toast; after it is removed
        // the next pull-up must still load the 21st row.
        CourtServer.shared().unreachable.add(path);
        pullUp(layout);
        Await.until(() -> "获取信访列表失败".equals(ShadowToast.getTextOfLatestToast()));
        CourtServer.shared().unreachable.remove(path);
        pullUp(layout);
        Await.until(() -> rows.getAdapter().getCount() == 21);
    }

    /**
     * Sends a down event at y 1000 to the intercept handler and an up event at y 0, with no move
     * events in between, and the layout takes this as a pull-up.
     */
    private static void pullUp(PullToRefreshLayout layout) {
        long now = SystemClock.uptimeMillis();
        layout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 1000, 0));
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
