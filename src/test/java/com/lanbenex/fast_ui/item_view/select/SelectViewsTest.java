/*
 * Checks three select views by giving each the same three-item list and opening its chooser with a
 * click on its value text, then picking rows in the dialog or popup that appears. Each test reads
 * back the chosen text and code, checks that the finish callback ran once, and checks that the
 * chooser closed. The shared set-up runs the main looper before returning, so the chooser is
 * already showing when a test looks it up through the Robolectric shadows.
 */
package com.lanbenex.fast_ui.item_view.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import selectdialog.MoreSelectDialog;
import selectdialog.SingleSelectDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectViewsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity, and
     * the callback count starts at zero.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private int finished;

    /**
     * The view is attached to the activity before the list is set and clicked, so its chooser has
     * a window to show in.
     */
    private <T extends BaseSelectView> T prepare(T view) {
        activity.setContentView(view);
        view.setMSelectListData(new ArrayList<>(Arrays.asList(
                new SelectItemBean("民事", "1"), new SelectItemBean("刑事", "2"),
                new SelectItemBean("行政", "3"))));
        // The callback only counts its calls, so a test expecting one finish fails if the view
        // reports twice or not at all.
        view.setOnSelectFinish(() -> {
            finished++;
            return Unit.INSTANCE;
        });
        view.getTvValue().performClick();
        // The chooser may be shown through posted work, so the queue is drained before
        // ShadowDialog or the popup lookup reads the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Extra arguments are read as pairs of an attribute id in decimal and a value, and keyName is
     * added to every set. A call such as attrs(String.valueOf(R.attr.hasIcon), "true") yields
     * keyName plus hasIcon. An odd count throws at pairs[i + 1].
     */
    private static AttributeSet attrs(String... pairs) {
        org.robolectric.android.AttributeSetBuilder b = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.keyName, "案件类型");
        for (int i = 0; i < pairs.length; i += 2) {
            b.addAttribute(Integer.parseInt(pairs[i]), pairs[i + 1]);
        }
        return b.build();
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out, so the list is given
     * a fixed 480 by 800 size first. The index counts only the rows that fit in that area.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(index);
    }

    @Test
    public void singleSelectHandsBackTheSearchedAndTappedItem() {
        SingleSelectView view = prepare(new SingleSelectView(activity,
                attrs(String.valueOf(R.attr.hasIcon), "true")));
        SingleSelectDialog dialog = (SingleSelectDialog) ShadowDialog.getLatestDialog();
        assertEquals("请选择案件类型", dialog.titleView.getText().toString());

        // The search box filters the list: one letter leaves one of the three items, and clearing
        // the box brings back all three.
        dialog.searchInput.setText("刑");
        assertEquals(1, dialog.recyclerView.getAdapter().getItemCount());
        dialog.searchInput.setText("");
        assertEquals(3, dialog.recyclerView.getAdapter().getItemCount());

        // Row 2 is the third item, so the view should hold its name and the code "3".
        row(dialog.recyclerView, 2).performClick();
        assertEquals("行政", view.getSelectText());
        assertEquals("3", view.getSelectCode());
        assertEquals(1, finished);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreSelectHandsBackTheCheckedItemsJoined() {
        MoreSelectView view = prepare(new MoreSelectView(activity, attrs()));
        MoreSelectDialog dialog = (MoreSelectDialog) ShadowDialog.getLatestDialog();

        // Tapping rows 0 and 2 checks them. Confirming joins the names and the codes with commas
        // in list order, giving "1,3".
        row(dialog.recyclerView, 0).performClick();
        row(dialog.recyclerView, 2).performClick();
        dialog.confirmView.performClick();

        assertEquals("民事,行政", view.getSelectText());
        assertEquals("1,3", view.getSelectCode());
        assertEquals(1, finished);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popSingleSelectHandsBackTheTappedItem() {
        PopSingleSelectView view = prepare(new PopSingleSelectView(activity, attrs()));
        // The popup variant opens a PopupWindow instead of a dialog, and its content view is the
        // list itself.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        row((RecyclerView) popup.getContentView(), 1).performClick();
        assertEquals("刑事", view.getSelectText());
        assertEquals("2", view.getSelectCode());
        assertEquals(1, finished);
        assertFalse(popup.isShowing());
    }
}
