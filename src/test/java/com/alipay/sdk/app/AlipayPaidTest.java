/*
 * Drives one fee order through the QR payment screen twice against the shared court server. The
 * first attempt runs with no PayTask.payer set, and the screen reports the order unpaid. The
 * second sets PayTask.payer to record the order as paid on the server and answer resultStatus
 * 9000, after which the screen toasts success and the server holds the order as "paid".
 * PayTask.payer is static, so its value outlives the test unless it is reset.
 */
package com.alipay.sdk.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.lanbenex.ssfw_business.wsjf.activity.WsjfListActivity;
import com.lanbenex.ssfw_business.wsjf.activity.WsjfQrActivity;
import com.lanbenex.ssfw_business.wsjf.activity.WsjfTest;
import com.lanbenex.susong.sz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import court.Await;
import court.CourtServer;
import court.PaymentArea;

/** Alipay: unpaid as the stand-in answers, paid only when this test makes it pay. */
@RunWith(RobolectricTestRunner.class)
public class AlipayPaidTest {

    /**
     * Clears the static hook after each test, so a later test never pays through this test's
     * lambda.
     */
    @After
    public void unpaidAgain() {
        PayTask.payer = null;
    }

    /**
     * Opens the QR screen for the order, picks the second payment row and presses the pay button;
     * both attempts in the test go through here with the same order intent.
     */
    private static void payWithAlipay(Intent order) {
        WsjfQrActivity qr = Robolectric.buildActivity(WsjfQrActivity.class, order).setup().get();
        ListView methods = qr.findViewById(R.id.base_list_view);
        // The rows are polled for rather than read at once; the count must cover headers and
        // footers, because ListView counts them as positions too.
        Await.until(() -> methods.getAdapter().getCount() == 2 + methods.getHeaderViewsCount() + methods.getFooterViewsCount());
        // Position headers + 1 is the second real row: with no headers, position 1.
        methods.performItemClick(null, methods.getHeaderViewsCount() + 1, 0);
        qr.findViewById(R.id.btn_qzf).performClick();
    }

    @Test
    public void anAlipayPaymentIsUnpaidUntilAlipayPays() throws Exception {
        PaymentArea area = CourtServer.shared().area(PaymentArea.class);
        WsjfTest.login("320000000000000003");
        Intent order = WsjfTest.orderFor(Robolectric.buildActivity(WsjfListActivity.class).setup().get());
        payWithAlipay(order);
        Await.until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // The lambda marks the order paid on the server under its "ddh" order number before
        // answering, so the screen's check afterwards finds it paid.
        PayTask.payer = orderInfo -> {
            area.paid(order.getStringExtra("ddh"));
            return Collections.singletonMap("resultStatus", "9000");
        };
        payWithAlipay(order);
        Await.until(() -> "缴费成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("paid", area.orders.get(order.getStringExtra("ddh")).state);
    }
}
