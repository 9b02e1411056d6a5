/*
 * Drives the refund screens end to end against the areas of CourtServer.shared(). Each test seeds
 * refund rows or user cases and stores a zjhm in the UserInfo preferences. It then builds the list
 * activity with Robolectric and follows the intents that list starts into the details screen or
 * the request form. The first test checks that the list keeps only the row whose zjhm matches, and
 * counts the signed dsrsq calls made for that zjhm. The second test walks both parts of the
 * request form and inspects what the server stored. The pick helper serves every select whose
 * dialog options arrive asynchronously.
 */
package com.lanbenex.ssfw_business.fk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.fk.tfsq.activity.TfSqDetailsActivity;
import com.lanbenex.ssfw_business.fk.tfsq.activity.TfSqListActivity;
import com.lanbenex.ssfw_business.fk.tfsq.activity.TfSqSqActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleChooseImageView;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;

import court.Await;
import court.CourtServer;
import court.PublicArea;
import court.RequestsArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class TfSqTest {

    @Test
    public void listsMyRefundRequestsSignedAndShowsOne() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        // Two refunds are seeded, one for the zjhm stored below and one for another zjhm, so a
        // list of exactly one row shows the filtering.
        area.addRefund("320000000000000021", "(2026)苏05民初21号", "500.00", "250.00", "郑十", "13800000021");
        area.addRefund("320000000000000022", "(2026)苏05民初22号", "80.00", "80.00", "别人", "13800000022");
        // commit() writes the preference synchronously, before the list activity that reads zjhm
        // is built.
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("zjhm", "320000000000000021").commit();

        TfSqListActivity list = Robolectric.buildActivity(TfSqListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.base_list_view);
        // The adapter count includes header and footer views, so one data row means 1 plus both
        // counts; polling is needed because the rows arrive from the server after setup().
        Await.until(() -> rows.getAdapter().getCount() == 1 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // The first data row sits right after the header views.
        TextView caseNo = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tv_ah);
        assertEquals("(2026)苏05民初21号", caseNo.getText().toString());

        // Clicking the row starts the details activity; the intent is taken from the list's shadow
        // so the details screen gets the same extras.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        TfSqDetailsActivity detail = Robolectric.buildActivity(TfSqDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        EditText refund = detail.findViewById(R.id.input_tfje).findViewById(R.id.et_value);
        // The awaited value equals the fourth argument passed to addRefund for this zjhm.
        Await.until(() -> "250.00".equals(refund.getText().toString()));
        // Only recorded requests under /api/v1/dsrsq/ that carry a sercetdigest header and this
        // sfzhm are counted, and the list and details screens together must make exactly two.
        assertEquals(2, CourtServer.shared().received.stream()
                .filter(r -> r.path.contains("/api/v1/dsrsq/") && r.headers.containsKey("sercetdigest")
                        && "320000000000000021".equals(r.get("sfzhm"))).count());
    }

    @Test
    public void asksForARefundWithItsReceiptThenGivesTheAccount() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        JSONObject myCase = new JSONObject();
        for (String[] kv : new String[][]{{"zjhm", "320000000000000041"}, {"lsh", "TF41"}, {"ah", "(2026)苏05民初41号"},
                {"dsr", "郑十"}, {"jnje", "500.00"}, {"cpfdje", "250.00"}, {"tfje", "250.00"}}) {
            myCase.put(kv[0], kv[1]);
        }
        // The case goes into PublicArea.userCases with the same zjhm as the preference set next,
        // so the form's case select offers it.
        CourtServer.shared().area(PublicArea.class).userCases.add(myCase);
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit().putString("zjhm", "320000000000000041").commit();
        TfSqListActivity list = Robolectric.buildActivity(TfSqListActivity.class).setup().get();
        // funTv on the list opens the request form.
        list.findViewById(R.id.funTv).performClick();
        TfSqSqActivity form = Robolectric.buildActivity(TfSqSqActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        pick(form.findViewById(R.id.select_aj));
        // The tfje field is filled from the picked case, whose tfje was seeded as 250.00.
        assertEquals("250.00", form.findViewById(R.id.input_tfje).<EditText>findViewById(R.id.et_value).getText().toString());
        form.findViewById(R.id.input_lxdh).<EditText>findViewById(R.id.et_value).setText("13800000041");
        // A small real file gives the image chooser a path that exists on disk.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pj.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // as the image choosers set what was picked
        form.<SingleChooseImageView>findViewById(R.id.choose_pj).setImageInfo(picture.getPath(), "pj.png", "PNG");
        // btn_next submits the first part; the sl_zhhd section becoming visible marks the switch
        // to the account part, after which the newest stored refund must have sqzt 已受理.
        form.findViewById(R.id.btn_next).performClick();
        Await.until(() -> form.findViewById(R.id.sl_zhhd).getVisibility() == View.VISIBLE);
        assertEquals("已受理", area.refunds.get(area.refunds.size() - 1).getString("sqzt"));

        pick(form.findViewById(R.id.select_khyh));
        // The same digits are typed into all three account inputs, which is enough for the form to
        // accept them.
        for (int[] input : new int[][]{{R.id.input_khzh}, {R.id.input_khmc}, {R.id.input_lhh}}) {
            form.findViewById(input[0]).<EditText>findViewById(R.id.et_value).setText("6222000041");
        }
        form.<SingleChooseImageView>findViewById(R.id.choose_sfzzm).setImageInfo(picture.getPath(), "zm.png", "PNG");
        // Submitting without the choose_sfzfm image must only raise this toast, and the form stays
        // open until that image is set.
        form.findViewById(R.id.btn_tj).performClick();
        assertEquals("请选择身份证反面", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        form.<SingleChooseImageView>findViewById(R.id.choose_sfzfm).setImageInfo(picture.getPath(), "fm.png", "PNG");
        form.findViewById(R.id.btn_tj).performClick();
        Await.until(form::isFinishing);
        // The newest stored account is checked; its ahdm equals the case's lsh TF41, which links
        // the account to the refund request.
        JSONObject account = area.accounts.get(area.accounts.size() - 1);
        assertEquals("102", account.getString("khyh"));
        assertEquals("TF41", account.getString("ahdm"));
        assertEquals(true, account.containsKey("sfzbm"));
    }

    /** Opens the select (its options may still be on their way) and picks the first. */
    private static void pick(View select) {
        // Each poll clicks tv_value to open the dialog, and a dialog that is missing its list, is
        // hidden or is still empty gets dismissed so the next poll opens a fresh one; polling
        // stops once a showing dialog has options.
        Await.until(() -> {
            select.findViewById(R.id.tv_value).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView items = dialog == null ? null : dialog.findViewById(R.id.lv_dialog);
            boolean ready = items != null && dialog.isShowing() && items.getCount() > 0;
            if (dialog != null && !ready) {
                dialog.dismiss();
            }
            return ready;
        });
        // After polling, the latest dialog is the ready one, and position 0 picks its first
        // option.
        ShadowDialog.getLatestDialog().<ListView>findViewById(R.id.lv_dialog).performItemClick(null, 0, 0);
    }
}
