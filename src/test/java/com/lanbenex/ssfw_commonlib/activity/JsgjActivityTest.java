/*
 * Tests the fee calculator screen by choosing a case type from the selector dialog, entering an
 * amount where one is needed, and pressing calculate or reset before reading the formatted fee
 * fields. Row 0 of the dialog is a type that needs an amount and row 1 is one that does not. One
 * check calls the capped fee method directly.
 */
package com.lanbenex.ssfw_commonlib.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsgjActivityTest {

    /**
     * Reads a view's text as a string; the fee fields hold either a value with the 元 suffix or a
     * range.
     */
    private static String text(JsgjActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the type dialog by clicking the selector's value view, then clicks the given row,
     * passing the same number as position and id.
     */
    private static void pickCaseType(JsgjActivity activity, int position) {
        activity.findViewById(R.id.select_ajlx).findViewById(R.id.tv_value).performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        types.performItemClick(null, position, position);
    }

    @Test
    public void propertyCaseFeesFollowTheAmount() {
        JsgjActivity activity = Robolectric.setupActivity(JsgjActivity.class);
        pickCaseType(activity, 0);
        // A property case always asks for the amount.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bde).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_box).getVisibility());

        ((EditText) activity.findViewById(R.id.bde)).setText("100000");
        activity.findViewById(R.id.js).performClick();
        // With an amount of 100000 the three fees must read as shown, each with two decimals.
        assertEquals("2300.00元", text(activity, R.id.slf));
        assertEquals("1400.00元", text(activity, R.id.zxf));
        assertEquals("1020.00元", text(activity, R.id.bqf));

        // Reset clears the results and hides the amount field again.
        activity.findViewById(R.id.cz).performClick();
        assertEquals("", text(activity, R.id.slf));
        assertEquals(View.GONE, activity.findViewById(R.id.bde).getVisibility());
    }

    @Test
    public void caseWithoutAmountGetsItsTypesFixedFee() {
        JsgjActivity activity = Robolectric.setupActivity(JsgjActivity.class);
        pickCaseType(activity, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.bde).getVisibility());
        activity.findViewById(R.id.js).performClick();
        // Without an amount the acceptance fee is shown as a range text rather than a single
        // number.
        assertEquals("50～300元", text(activity, R.id.slf));
        assertEquals("30.00元", text(activity, R.id.bqf));
    }

    @Test
    public void aMissingAmountIsAskedForAndThePreservationFeeIsCapped() {
        JsgjActivity activity = Robolectric.setupActivity(JsgjActivity.class);
        pickCaseType(activity, 0);
        // Calculating with an empty amount only raises the prompt toast and leaves the fee fields
        // empty.
        activity.findViewById(R.id.js).performClick();
        assertEquals("请输入标的额", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.slf));
        // Called directly with an amount of 10000000, the fee is held at the cap of 5000.
        assertEquals(5000.0, activity.calcFeeWithCap(10000000), 0.001);
    }
}
