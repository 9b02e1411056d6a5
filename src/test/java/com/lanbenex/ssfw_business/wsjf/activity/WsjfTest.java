/*
 * Tests the fee-payment screens against the shared in-process court server's payment area. A login
 * stores the person in preferences and gives them one unpaid fee, the list screen shows it,
 * ordering it starts the payment screen, and the order's state on the server decides what that
 * screen reports. The area is fetched once for the class, so fees added by one test stay for the
 * next. Each test therefore logs in under its own id number, so its list holds only its own fee.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import court.Await;
import court.CourtServer;
import court.PaymentArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class WsjfTest {
    /**
     * Set once in server() and shared by every test in the class.
     */
    static PaymentArea area;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test, so all tests work on the same area instance.
        area = CourtServer.shared().area(PaymentArea.class);
    }

    /** Logs a person in (as the login stores it) with one unpaid fee of their own. */
    public static PaymentArea.Fee login(String sfzh) {
        // commit() writes synchronously, so the activity built right after reads this id and name;
        // the returned Fee lets a test watch its order field change.
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("zjhm", sfzh).putString("yhxm", "张三").commit();
        // The amount 100.5 is the one the screens must format as "100.50" and "¥100.50".
        return area.addFee(sfzh, "张三", "01", "(2026)苏05民初1号", "诉讼费", 100.5, "320500");
    }

    /**
     * Builds a fresh row through the adapter, shifted past the header views so i = 0 is the first
     * data row, and joins its title and first item text with a space.
     */
    static String row(ListView list, int i) {
        View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_item1)).getText();
    }

    /**
     * Waits for exactly one data row, selects it, presses pay, waits until a start is recorded,
     * then returns that intent and takes it off the shadow's queue.
     */
    public static Intent orderFor(WsjfListActivity activity) {
        ListView list = activity.findViewById(R.id.base_list_view);
        // The adapter count includes headers and footers; with one header and one footer, one fee
        // gives a count of 3.
        Await.until(() -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        activity.findViewById(R.id.btn_ljzf).performClick();
        // peek leaves the intent in place, so the get on the next line still returns it.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsMyFeesOrdersOneAndPaysItWithWeChat() throws Exception {
        // A fee for another id is added first; the single-row check below shows the list is
        // limited to the logged-in id.
        area.addFee("320000000000000099", "李四", "01", "(2026)苏05民初9号", "诉讼费", 9, "320500");
        PaymentArea.Fee fee = login("320000000000000001");
        WsjfListActivity list = Robolectric.buildActivity(WsjfListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.base_list_view);
        Await.until(() -> rows.getAdapter().getCount() == 1 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        assertEquals("缴费人：张三 案号：(2026)苏05民初1号", row(rows, 0));

        Intent order = orderFor(list);
        assertEquals(WsjfQrActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("100.50", order.getStringExtra("je"));
        assertEquals(fee.order.ddh, order.getStringExtra("ddh"));

        ActivityController<WsjfQrActivity> qr = Robolectric.buildActivity(WsjfQrActivity.class, order).setup();
        ListView methods = qr.get().findViewById(R.id.base_list_view);
        // The payment screen must offer two methods; this test takes the first.
        Await.until(() -> methods.getAdapter().getCount() == 2 + methods.getHeaderViewsCount() + methods.getFooterViewsCount());
        methods.performItemClick(null, methods.getHeaderViewsCount(), 0);
        qr.get().findViewById(R.id.btn_qzf).performClick();
        // Once the screen is waiting for the payment result, the server has recorded the chosen
        // method's bank id on the order.
        Await.until(() -> qr.get().awaitingPayResult);
        assertEquals("00432", fee.order.bankId);

        // back from WeChat: the screen asks, and the server tells the order's state
        area.paid(fee.order.ddh);
        // Marking the order paid before pause and resume means the check on resume finds it paid.
        qr.pause().resume();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.ok).performClick();
        Await.until(() -> "缴费成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(qr.get().isFinishing());
    }

    @Test
    public void aClosedOrderStaysClosedAndItsFeesAreUnpaidAgain() {
        // A different id from the first test keeps that test's fee out of this list.
        PaymentArea.Fee fee = login("320000000000000002");
        // The first list screen is only used to create the order; the order is then looked up on
        // the server by the ddh in the returned intent.
        PaymentArea.Order order = area.orders.get(orderFor(Robolectric.buildActivity(WsjfListActivity.class).setup().get()).getStringExtra("ddh"));

        WsjfListActivity list = Robolectric.buildActivity(WsjfListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.base_list_view);
        // This radio button switches the list to orders; newlines are stripped from the row
        // because its text spans several lines.
        list.<android.widget.RadioButton>findViewById(R.id.rb_dzf).performClick();
        Await.until(() -> rows.getAdapter().getCount() == 1 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        assertEquals("订单号：" + order.ddh + " 金额：¥100.50", row(rows, 0).replace("\n", ""));
        // The close button is taken from a freshly built row view and confirmed through the
        // dialog's ok button.
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.btn_qxdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Await.until(() -> "closed".equals(order.state));
        // Closing the order detaches it from the fee, so the fee counts as unpaid again.
        assertNull(fee.order);

        // an order once closed can be neither paid nor closed again
        Intent again = new Intent().putExtra("ddh", order.ddh).putExtra("lb", "01");
        ActivityController<WsjfQrActivity> qr = Robolectric.buildActivity(WsjfQrActivity.class, again).setup();
        ListView methods = qr.get().findViewById(R.id.base_list_view);
        Await.until(() -> methods.getAdapter().getCount() == 2 + methods.getHeaderViewsCount() + methods.getFooterViewsCount());
        // The second payment method is chosen this time; any attempt to pay must be refused with
        // the closed-order toast.
        methods.performItemClick(null, methods.getHeaderViewsCount() + 1, 0);
        qr.get().findViewById(R.id.btn_qzf).performClick();
        Await.until(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
    }
}
