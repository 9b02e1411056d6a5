/*
 * Checks SingleSelectView. It is invalid until something is chosen, and tapping its value opens a
 * list dialog. Tapping one row must show that bean's name, return its code and bean, call the
 * finish listener and close the dialog, with no confirm step.
 */
package com.lanbenex.ssfw_commonlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SingleSelectViewTest {

    @Test
    public void aTappedItemIsShownAndItsCodeHandedBack() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Only the label attribute is given, so the other attributes keep their defaults.
        SingleSelectView view = new SingleSelectView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.key, "身份").build());
        view.setSelectList(Arrays.asList(new TsdmResponse.DataBean("案件当事人", "dsr"),
                new TsdmResponse.DataBean("案件代理人", "dlr")));
        final boolean[] finished = {false};
        view.setOnItemSelectFinishListener(new SingleSelectView.OnItemSelectFinishListener() {
            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        // Nothing has been selected yet, so validation fails.
        assertFalse(view.isValid());

        // The tap opens the dialog, and ShadowDialog.getLatestDialog returns it.
        view.findViewById(R.id.tv_value).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_dialog);
        // Idling lays out the dialog's list so that row views exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the second bean, and the text, the code and the bean below must all come from
        // it.
        list.performItemClick(list.getChildAt(1), 1, 1);

        assertEquals("案件代理人", view.getSelectText());
        assertEquals("dlr", view.getSelectCode());
        assertEquals("dlr", view.getSelectItemBean().getCode());
        assertTrue(finished[0]);
        assertTrue(view.isValid());
        // A single tap both selects the row and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
