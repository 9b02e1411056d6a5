/*
 * Checks the online fee list and the payment screen against the PaymentArea of the shared court
 * server. The tests add fees and orders to the area directly and log in by writing an id number
 * and a name to UserPrefs. They wait with Await.until for the screens' loads and the server's
 * changes, then read the results back from the area's objects.
 */
package com.lanbenex.ssfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import court.Await;
import court.CourtServer;
import court.PaymentArea;
import session.UserPrefs;

/** The ssfw version's fees and payment (ssfkpayzy), against PaymentArea; the payment stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SsfwPaymentTest {
    PaymentArea area;

    @Before
    public void setUp() throws Exception {
        // The area is shared, so fees added by earlier tests remain in it.
        area = CourtServer.shared().area(PaymentArea.class);
    }

    /**
     * A RecyclerView has no row children until it is measured and laid out, so it is given a fixed
     * 1080 by 1920 size first.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void feesListOrdersTheCheckedFeeAndOpensItsPayment() {
        // nanoTime() % 10000 adds a suffix from 0 to 9999, which makes a fresh id number so the
        // list shows only the fee added here.
        String sfzh = "32050019900101" + System.nanoTime() % 10000;
        PaymentArea.Fee fee = area.addFee(sfzh, "张三", "01", "(2026)苏05民初1号", "诉讼费", 100.5, "320500");
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit()
                .putString("zjhm", sfzh).putString("yhxm", "张三").commit();
        WsJfListActivity activity = Robolectric.buildActivity(WsJfListActivity.class,
                new Intent().putExtra("title", "网上缴费")).setup().get();
        // The list loads after start-up, so the test waits for its one row.
        Await.until(() -> activity.items.size() == 1);
        RecyclerView list = laidOut(activity.findViewById(R.id.recyclerView));
        assertEquals("交费人：张三", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Tapping the row checks the fee, and the pay button then creates an order for it on the
        // server and opens the payment screen.
        list.getChildAt(0).performClick();
        activity.bottomBar.findViewById(R.id.btn_ljzf).performClick();
        // The test waits for both the server-side order and the started screen, since either one
        // can come later.
        Await.until(() -> fee.order != null && shadowOf(activity).peekNextStartedActivity() != null);
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(WsjfQrActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(fee.order.ddh, payment.getStringExtra("ddh"));
        // The amount 100.5 is passed on with two decimals, as "100.50".
        assertEquals("100.50", payment.getStringExtra("je"));
    }

    @Test
    public void paymentWithAlipayIsAskedForAndTheUnpaidOrderStaysOpen() {
        // The order is built by hand, linked to its fee in both directions and registered under
        // its number, so the server finds it when the screen asks.
        PaymentArea.Order order = new PaymentArea.Order();
        order.ddh = "DDQR" + System.nanoTime();
        order.fydm = "320500";
        order.kind = "01";
        order.amount = 50;
        PaymentArea.Fee fee = area.addFee("32050019900102" + System.nanoTime() % 10000, "李四", "01", "(2026)苏05民初2号", "诉讼费", 50, "320500");
        fee.order = order;
        order.fees.add(fee);
        area.orders.put(order.ddh, order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WsjfQrActivity.class)
                .putExtra("ddh", order.ddh).putExtra("je", "50.00").putExtra("lb", "01").putExtra("sySj", 1800);
        WsjfQrActivity activity = Robolectric.buildActivity(WsjfQrActivity.class, intent).setup().get();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the pull-down's delay and animation
            // The list must hold its two rows before row 1 is tapped; the tap selects the second
            // of them.
            Await.until(() -> activity.items.size() == 2);
            RecyclerView list = laidOut(activity.findViewById(R.id.recyclerView));
            list.getChildAt(1).performClick();
            activity.btnQzf.performClick();
            // The test waits until the server has recorded the bank id on the order and the
            // "paid?" dialog is showing.
            Await.until(() -> "00433".equals(order.bankId) && ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // "paid?" - yes: the server is asked and the order is not paid
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The server reports the order unpaid, so the screen shows a toast, stays open, and
            // the order keeps state "dzf".
            Await.until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());
            assertEquals("dzf", order.state);
        } finally {
            // The screen's timer is cancelled in finally, so it does not keep running after the
            // test, even when an assertion fails.
            activity.timer.cancel();
        }
    }

    @Test
    public void feesListWithoutTheIdNumberShowsTheErrorView() {
        // Without the id number the list cannot query fees, so the screen shows its error view and
        // no items.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().remove("zjhm").commit();
        WsJfListActivity activity = Robolectric.buildActivity(WsJfListActivity.class).setup().get();
        Await.until(() -> activity.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        assertTrue(activity.items.isEmpty());
    }
}
