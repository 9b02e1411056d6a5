/*
 * Covers the clue-report flow against the shared fake server. One test files a clue on a seeded
 * case, has the server record a handling result, then opens the list and the detail screen to read
 * the reply. The case picker is answered by delivering a result with a chosen case bean rather
 * than by driving its screen. The other test checks that the source selector is filled with
 * entries from its code table.
 */
package com.lanbenex.ssfw_business.xsjb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_business.xsjb.activity.XsjbDetailActivity;
import com.lanbenex.ssfw_business.xsjb.activity.XsjbListActivity;
import com.lanbenex.ssfw_business.xsjb.activity.XsjbSqActivity;
import com.lanbenex.ssfw_business.xsjb.activity.XsjbSzSqActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import court.RequestsArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class XsjbTest {

    @Test
    public void reportsAClueOnACaseAndReadsHowTheCourtHandledIt() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        // Registers a case whose case number matches the bean returned from the picker below.
        CourtServer.shared().area(CasesArea.class).add("AJ7", "(2026)苏05执7号", "a7", "p7");
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("xyyhdm", "U-xsjb").putString("yhxm", "赵六").commit();
        XsjbSqActivity form = Robolectric.buildActivity(XsjbSqActivity.class).setup().get();
        form.findViewById(R.id.tv_ah).performClick();
        // The click starts the picker; its intent is kept so receiveResult answers that exact
        // request.
        Intent pick = shadowOf(form).getNextStartedActivity();
        WdajListResponse.DataBean picked = new WdajListResponse.DataBean();
        picked.setAh("(2026)苏05执7号");
        picked.setLsh("AJ7");
        // Delivers the case with request code 100 under the "select" extra, as if the user had
        // chosen it from the list.
        shadowOf(form).receiveResult(pick, 100, new Intent().putExtra("select", picked));
        form.<EditText>findViewById(R.id.et_sqnr).setText("被执行人有车辆");
        form.findViewById(R.id.btn_tj).performClick();
        Await.until(form::isFinishing);

        JSONObject clue = area.clues.get(area.clues.size() - 1);
        assertEquals("被执行人有车辆", clue.getString("tgnr"));
        assertEquals("(2026)苏05执7号", clue.getString("ah"));
        // Records a handling result on the stored clue, so the list and detail screens have reply
        // text to show.
        area.handle(clue, "已核实", "执行员", "已查封车辆");

        XsjbListActivity list = Robolectric.buildActivity(XsjbListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.base_list_view);
        // The adapter count includes header and footer rows, so one data row means one plus both
        // of those counts.
        Await.until(() -> rows.getAdapter().getCount() == 1 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // The position is offset by the header count so the click lands on the first data row
        // rather than a header.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        // The detail screen is built from the intent the list started, so it gets whatever extras
        // the list put on it.
        XsjbDetailActivity detail = Robolectric.buildActivity(XsjbDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits until the reply field can be found before its text is read.
        Await.until(() -> detail.<TextView>findViewById(R.id.tv_hfnr) != null);
        assertEquals("已查封车辆", detail.<TextView>findViewById(R.id.tv_hfnr).getText().toString());
        assertEquals("被执行人有车辆", detail.<TextView>findViewById(R.id.tv_nr).getText().toString());
    }

    @Test
    public void theClueSourcesComeFromTheirCodeTable() {
        XsjbSzSqActivity form = Robolectric.buildActivity(XsjbSzSqActivity.class).setup().get();
        SingleSelectView source = form.findViewById(R.id.select_xsly);
        source.showSelector();
        // The selector fills its data asynchronously after showSelector, so the test waits for a
        // non-empty list before reading the first name.
        Await.until(() -> source.getSelectListData() != null && !source.getSelectListData().isEmpty());
        assertEquals("申请执行人提供", source.getSelectListData().get(0).getMc());
    }
}
