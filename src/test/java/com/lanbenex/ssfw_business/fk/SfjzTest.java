/*
 * Tests a fee relief application (减交) from the list screen through the form to the details. After
 * the type is chosen, each of four selects loads its options from the court before its list dialog
 * can be picked from. The first submit without materials must be refused. Each material row then
 * gets a picture through its private gallery callback, and the second submit stores the relief.
 * The list is then reloaded, and the details must show the amount, the typed and chosen values,
 * and one fetched picture per material.
 */
package com.lanbenex.ssfw_business.fk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.fk.sfjz.activity.SfjzDetailsActivity;
import com.lanbenex.ssfw_business.fk.sfjz.activity.SfjzListActivity;
import com.lanbenex.ssfw_business.fk.sfjz.activity.SfjzSqActivity;
import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;
import com.lanbenex.susong.sz.R;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;

import court.Await;
import court.CourtServer;
import court.PublicArea;
import court.RequestsArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class SfjzTest {

    private static final String USER = "320000000000000031";

    @Test
    public void appliesForReliefOnMyCaseThenListsAndShowsIt() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        JSONObject myCase = new JSONObject();
        myCase.put("zjhm", USER);
        myCase.put("lsh", "JZ31");
        myCase.put("ah", "(2026)苏05民初31号");
        CourtServer.shared().area(PublicArea.class).userCases.add(myCase);
        // The case row and the preferences carry the same ID, so the case counts as the user's.
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("zjhm", USER).commit();

        ActivityController<SfjzListActivity> listCtl = Robolectric.buildActivity(SfjzListActivity.class).setup();
        SfjzListActivity list = listCtl.get();
        list.findViewById(R.id.funTv).performClick();
        pick(ShadowDialog.getLatestDialog(), 1);   // 诉讼费减交
        SfjzSqActivity form = Robolectric.buildActivity(SfjzSqActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        for (int select : new int[]{R.id.select_aj, R.id.select_jzyy, R.id.select_jzajlx, R.id.select_jzdx}) {
            // The previous dialog is recorded so the wait can tell when a new one opens.
            Dialog before = ShadowDialog.getLatestDialog();
            form.findViewById(select).findViewById(R.id.tv_value).performClick();
            // the options come from the court (the loading dialog shows meanwhile), then their list opens
            Await.until(() -> {
                Dialog shown = ShadowDialog.getLatestDialog();
                // The loading dialog has no lv_dialog, so only the options dialog satisfies this.
                return shown != before && shown.isShowing() && shown.findViewById(R.id.lv_dialog) != null;
            });
            pick(ShadowDialog.getLatestDialog(), 0);
        }
        type(form, R.id.input_sjzr, "郑十");
        type(form, R.id.input_je, "300");
        form.findViewById(R.id.btn_tj).performClick();
        // Without materials the form refuses with this toast and sends nothing.
        assertEquals("申请书未选择", ShadowToast.getTextOfLatestToast());

        ViewGroup materials = form.findViewById(R.id.ll_cl_root);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sfjz.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Each material row's private gallery callback is called with the picture's path, as if
        // the gallery had returned it.
        for (int i = 0; i < materials.getChildCount(); i++) {
            Field gallery = ItemSsclLayout.class.getDeclaredField("iHandlerCallBack");
            gallery.setAccessible(true);
            ((IHandlerCallBack) gallery.get(materials.getChildAt(i))).onSuccess(Collections.singletonList(picture.getPath()));
        }
        form.findViewById(R.id.btn_tj).performClick();
        Await.until(form::isFinishing);
        // The new relief is the last entry stored.
        JSONObject relief = area.refunds.get(area.refunds.size() - 1);
        assertEquals("减交", relief.getString("jzlx"));
        assertEquals("300", relief.getString("jjje"));
        assertEquals("待审核", relief.getString("sqzt"));

        // The list goes through pause and resume. The wait that follows expects the new row to
        // appear only after that.
        listCtl.pause().resume();
        ListView rows = list.findViewById(R.id.base_list_view);
        // The adapter count includes header and footer views, so one data row means 1 plus those.
        Await.until(() -> rows.getAdapter().getCount() == 1 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("减交", row.<TextView>findViewById(R.id.tv_lx).getText().toString());
        // The click goes to the first data row, so the header count is used as its position.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        SfjzDetailsActivity detail = Robolectric.buildActivity(SfjzDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        EditText amount = detail.findViewById(R.id.input_jjje).findViewById(R.id.et_value);
        Await.until(() -> "300".equals(amount.getText().toString()));
        // For this kind of relief the amount field input_hjje is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.input_hjje).getVisibility());
        // the details show what was chosen: the person typed, the options' names
        int[] fields = {R.id.input_sjzr, R.id.input_jzyy, R.id.input_jzajlx, R.id.input_jzdx};
        String[] chosen = {"郑十", "经济困难", "追索赡养费", "自然人"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(chosen[i], detail.findViewById(fields[i]).<EditText>findViewById(R.id.et_value).getText().toString());
        }
        ViewGroup shown = detail.findViewById(R.id.ll_cl_root);
        // each material shows its fetched picture: a row after its title
        Await.until(() -> pictureRows(shown, 0) == 1 && pictureRows(shown, 1) == 1);
        // At least two requests ended in /downloadwj.do, one for each of the two materials shown.
        assertTrue(CourtServer.shared().received.stream().filter(r -> r.path.endsWith("/downloadwj.do")).count() >= 2);
    }

    private static int pictureRows(ViewGroup materials, int index) {
        // Child 0 of a material row holds its title followed by the picture rows, so one is
        // subtracted for the title.
        return ((ViewGroup) ((ViewGroup) materials.getChildAt(index)).getChildAt(0)).getChildCount() - 1;
    }

    private static void pick(Dialog dialog, int position) {
        // Clicks the list directly through ListView.performItemClick with a null view.
        ListView items = dialog.findViewById(R.id.lv_dialog);
        items.performItemClick(null, position, 0);
    }

    private static void type(SfjzSqActivity form, int input, String text) {
        // Each input wraps an EditText with the id et_value, and the text is set there.
        form.findViewById(input).<EditText>findViewById(R.id.et_value).setText(text);
    }
}
