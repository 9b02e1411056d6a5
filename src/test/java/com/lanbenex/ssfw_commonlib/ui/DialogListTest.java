/*
 * Checks DialogList in multi-select mode under Robolectric. Three name/code beans are listed and
 * rows are tapped in mixed order, one of them twice. The confirm button must then pass the checked
 * beans to the callback and close the dialog.
 */
package com.lanbenex.ssfw_commonlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogListTest {

    @Test
    public void multiSelectHandsBackTheCheckedItemsOnConfirm() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The callback copies the selection here, so the assertions can read it after confirm
        // returns.
        final List<TsdmResponse.DataBean> picked = new ArrayList<>();
        // The title is empty, and the assertion below expects the dialog to show its default title
        // text instead. The true flag chooses the multi-select mode that the confirm button
        // belongs to.
        DialogList dialog = new DialogList(activity, "", Arrays.asList(new TsdmResponse.DataBean("原告", "1"),
                new TsdmResponse.DataBean("被告", "2"), new TsdmResponse.DataBean("第三人", "3")), true,
                new DialogList.ItemSelectCallback() {
                    @Override
                    public void itemSelect(List<TsdmResponse.DataBean> selectlist) {
                        picked.addAll(selectlist);
                    }
                });
        dialog.show();
        // Draining the main looper lets the ListView lay out its rows, so getChildAt has views to
        // return.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());

        ListView list = dialog.findViewById(R.id.lv_dialog);
        // Rows 2, 0 and 1 are tapped, then row 1 again, which unchecks it and leaves rows 0 and 2.
        // The callback is expected to list them in list order (row 0 first, then the bean with
        // code "3"), not in tap order.
        list.performItemClick(list.getChildAt(2), 2, 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        list.performItemClick(list.getChildAt(1), 1, 1);
        dialog.findViewById(R.id.bt_duoxuan_qd).performClick();

        assertEquals(2, picked.size());
        assertEquals("原告", picked.get(0).getMc());
        assertEquals("3", picked.get(1).getCode());
        // Confirm hands the selection back and also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
