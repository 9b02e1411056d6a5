package com.lanbenex.ssfw_business.fk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.fk.tfsq.activity.TfSqDetailsActivity;
import com.lanbenex.ssfw_business.fk.tfsq.activity.TfSqListActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import court.Await;
import court.CourtServer;
import court.RequestsArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class TfSqTest {

    @Test
    public void listsMyRefundRequestsSignedAndShowsOne() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        area.addRefund("320000000000000021", "(2026)苏05民初21号", "500.00", "250.00", "郑十", "13800000021");
        area.addRefund("320000000000000022", "(2026)苏05民初22号", "80.00", "80.00", "别人", "13800000022");
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("zjhm", "320000000000000021").commit();

        TfSqListActivity list = Robolectric.buildActivity(TfSqListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.base_list_view);
        Await.until(() -> rows.getAdapter().getCount() == 1 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        TextView caseNo = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tv_ah);
        assertEquals("(2026)苏05民初21号", caseNo.getText().toString());

        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        TfSqDetailsActivity detail = Robolectric.buildActivity(TfSqDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        EditText refund = detail.findViewById(R.id.input_tfje).findViewById(R.id.et_value);
        Await.until(() -> "250.00".equals(refund.getText().toString()));
        assertEquals(2, CourtServer.shared().received.stream()
                .filter(r -> r.path.contains("/api/v1/dsrsq/") && r.headers.containsKey("sercetdigest")).count());
    }
}
