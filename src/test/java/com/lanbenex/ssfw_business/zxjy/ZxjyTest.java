/*
 * Exercises the opinion flow against the shared fake server. The simple form first rejects an
 * empty submission with a toast, then sends the text and closes. The list built with the same
 * extras shows the entry; after the server records a reply, switching to the replied tab reloads
 * it with the reply and the replied status. Clicking the row opens the detail screen with both
 * texts. A second test checks that the court selector of the supervision form lists two courts.
 */
package com.lanbenex.ssfw_business.zxjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.BusinessTestHelpers;
import com.lanbenex.ssfw_business.zxjy.activity.SimpleZxjySqActivity;
import com.lanbenex.ssfw_business.zxjy.activity.ZxjyListActivity;
import com.lanbenex.ssfw_business.zxjy.activity.ZxyjDetailActivity;
import com.lanbenex.ssfw_business.zxjy.activity.ZxyjSqActivity_sz;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;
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

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZxjyTest {
    @Test
    public void sendsAnOpinionAndFollowsItToTheCourtsAnswer() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("zjhm", "320000000000000011").putString("yhxm", "王五").commit();
        // The same intent is reused for the list, so both screens receive the same lb and
        // isSimpleSq extras.
        Intent lb = new Intent().putExtra("lb", "10").putExtra("isSimpleSq", true);
        SimpleZxjySqActivity form = Robolectric.buildActivity(SimpleZxjySqActivity.class, lb).setup().get();
        // An empty submission must stop at validation with a toast and leave the form open.
        form.findViewById(R.id.btn_tj).performClick();
        assertEquals("申请内容不能为空", ShadowToast.getTextOfLatestToast());
        form.<EditText>findViewById(R.id.et_sqnr).setText("窗口排队太久");
        form.findViewById(R.id.btn_tj).performClick();
        Await.until(form::isFinishing);
        // Takes the newest opinion because the shared area keeps entries from earlier tests.
        JSONObject opinion = area.opinions.get(area.opinions.size() - 1);
        assertEquals("王五", opinion.getString("tjrxm"));

        ZxjyListActivity list = Robolectric.buildActivity(ZxjyListActivity.class, lb).setup().get();
        ListView rows = list.findViewById(R.id.base_list_view);
        // Waits for the first load to show the single entry before the reply is recorded, so only
        // the tab reload can bring in the reply text.
        Await.until(() -> rows.getAdapter().getCount() == 1 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        area.reply(opinion, "法官甲", "已加开窗口");
        list.findViewById(R.id.replied).performClick();
        // The reload is asynchronous; a non-null hfnr on the only row shows the fresh data
        // arrived.
        Await.until(() -> list.dataList.size() == 1 && list.dataList.get(0).getHfnr() != null);
        // Builds the row view straight from the adapter at the first data position, so the check
        // does not depend on laid-out children.
        TextView state = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tv_zt);
        assertEquals("已回复", state.getText().toString());

        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        ZxyjDetailActivity screen = Robolectric.buildActivity(ZxyjDetailActivity.class, detail).setup().get();
        assertEquals("窗口排队太久", screen.<TextView>findViewById(R.id.tv_nr).getText().toString());
        assertEquals("已加开窗口", screen.<TextView>findViewById(R.id.tv_hfnr).getText().toString());
        // The list's funTv must still be shown after the detail screen was opened from it.
        assertTrue(list.findViewById(R.id.funTv).isShown());
    }

    @Test
    public void theSupervisionFormListsTheCourtAndTheCourtsBelowIt() throws Exception {
        // Called before the form is built, so the selector's request has a server to answer it.
        BusinessTestHelpers.server();
        ZxyjSqActivity_sz form = Robolectric.buildActivity(ZxyjSqActivity_sz.class).setup().get();
        SingleSelectView courts = form.findViewById(R.id.select_fy);
        courts.showSelector();
        // Exactly two entries are expected: the court itself first, then one court below it with
        // code 320508.
        Await.until(() -> courts.getSelectListData() != null && courts.getSelectListData().size() == 2);
        assertEquals("苏州市中级人民法院", courts.getSelectListData().get(0).getMc());
        assertEquals("320508", courts.getSelectListData().get(1).getCode());
    }
}
