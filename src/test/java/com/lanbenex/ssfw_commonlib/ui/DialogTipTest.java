/*
 * Checks DialogTip. The message set in the constructor is shown, the ok button carries the label
 * given to setBtOkConfig, and each button runs the listener it was given.
 */
package com.lanbenex.ssfw_commonlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTipTest {

    @Test
    public void showsTheQuestionAndTellsWhichButtonWasPressed() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final DialogTip dialog = new DialogTip(activity, "提示", "确定删除吗？");
        final StringBuilder pressed = new StringBuilder();
        // This listener records the press and dismisses the dialog itself. The final isShowing
        // check depends on that dismiss.
        dialog.setBtOkConfig("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressed.append("ok");
                dialog.dismiss();
            }
        });
        // The cancel listener does not dismiss, so the dialog stays open and ok can still be
        // pressed afterwards.
        dialog.setBtCancelConfig("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressed.append("cancel");
            }
        });
        dialog.show();

        assertEquals("确定删除吗？", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        TextView ok = dialog.findViewById(R.id.ok);
        assertEquals("删除", ok.getText().toString());
        // Cancel is pressed before ok, and the builder keeps that order, giving "cancelok".
        dialog.findViewById(R.id.cancel).performClick();
        ok.performClick();
        assertEquals("cancelok", pressed.toString());
        assertFalse(dialog.isShowing());
    }
}
