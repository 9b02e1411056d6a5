/*
 * Drives a property declaration from start to finish: choose a case, fill in and sign the
 * declaration form in its editor, submit, then open the list. The editor's result is passed back
 * to the form by hand, because each activity is built separately and the results are wired up with
 * receiveResult. The test server's case area holds the stored forms and declarations, which the
 * assertions read directly. A second test checks that submitting without a declaration form sends
 * nothing.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import court.Await;
import court.CasesArea;
import court.CourtServer;
import court.PublicArea;
import lib.core.common.util.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Property declarations (ccsb): the form with its declaration form and signature, then the list. */
@RunWith(RobolectricTestRunner.class)
public class CcsbTest {
    /**
     * The same ID is written on the case row and in the user preferences, so the case belongs to
     * the signed-in user.
     */
    private static final String ID = "11010519491231002X";
    private CasesArea cases;

    @Before
    public void userWithACase() throws Exception {
        cases = CourtServer.shared().area(CasesArea.class);
        // Declarations are cleared before each test, so the index assertions start from an empty
        // list.
        cases.declarations.clear();
        JSONObject row = new JSONObject();
        row.put("lsh", "C1");
        row.put("ah", "(2026)苏05执2号");
        row.put("zjhm", ID);
        CourtServer.shared().area(PublicArea.class).userCases.add(row);
        // commit writes synchronously, so the activities read this user as soon as they start.
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("zjhm", ID).putString("yhxm", "张三").putString("yhsjh", "13800000000").commit();
    }

    /**
     * Opens the form, answers the case selector as though the picker had returned case C1 with
     * request code 100, and fills the remark field. Submitting is left to each test.
     */
    private CcSbSqActivity form() {
        CcSbSqActivity form = Robolectric.buildActivity(CcSbSqActivity.class).setup().get();
        ((SingleSelectView) form.findViewById(R.id.select_ah)).showSelector();
        WdajListResponse.DataBean picked = new WdajListResponse.DataBean();
        picked.setLsh("C1");
        picked.setAh("(2026)苏05执2号");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 100, new Intent().putExtra("select", picked));
        ((SingleInputView) form.findViewById(R.id.input_bz)).setInputText("无");
        return form;
    }

    @Test
    public void aDeclarationWithItsSignedFormIsStoredAndListedForTheUser() throws Exception {
        JSONObject other = new JSONObject();
        other.put("committerIdCardNo", "320000");
        other.put("caseNo", "(2026)苏05执9号");
        cases.declarations.add(other);
        CcSbSqActivity form = form();
        ((SingleSelectView) form.findViewById(R.id.select_ccsbb)).showSelector();
        Intent open = shadowOf(form).getNextStartedActivity();
        CcsbbEditActivity editor = Robolectric.buildActivity(CcsbbEditActivity.class, open).setup().get();
        // Every listed editor input is given a value before saving.
        for (int id : new int[]{R.id.input_jbqk, R.id.input_zjh, R.id.input_zs, R.id.input_lxdh, R.id.input_ccqk, R.id.input_xjcksr,
                R.id.input_bdc, R.id.input_dc, R.id.input_ccxqy, R.id.input_qtcc, R.id.input_ccbd}) {
            ((SingleInputView) editor.findViewById(id)).setInputText("无");
        }
        // Three bytes are enough for a signature file the editor can point to.
        File sign = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(sign)) {
            out.write(new byte[]{1, 2, 3});
        }
        editor.signatureSelect.showSelector();
        // The signature picker result arrives with request code 101 and carries the file path as
        // signpath.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), 101, new Intent().putExtra("signpath", sign.getPath()));
        // The signature is taken up asynchronously, so the test waits until the select reports it
        // as valid.
        Await.until(() -> editor.signatureSelect.isValid());
        editor.findViewById(R.id.btn_save).performClick();
        Await.until(editor::isFinishing);
        // The saved form is the only entry in declarationForms, so the first value is read.
        assertEquals("无", cases.declarationForms.values().iterator().next().getString("basicInfo"));

        // The editor's own result code and intent are handed back to the form under the intent
        // that started the editor.
        shadowOf(form).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        form.findViewById(R.id.btn_tj).performClick();
        Await.until(form::isFinishing);
        // Index 1 is used because index 0 holds the other committer's declaration added at the
        // start.
        assertEquals("C1", cases.declarations.get(1).getString("caseCode"));
        assertEquals("张三", cases.declarations.get(1).getString("declarantName"));

        CcSbListActivity list = Robolectric.buildActivity(CcSbListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.base_list_view);
        Await.until(() -> list.dataList.size() == 1);
        TextView caseNo = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_ah);
        assertEquals("(2026)苏05执2号", caseNo.getText().toString());
    }

    @Test
    public void aDeclarationWithoutItsFormIsNotSent() {
        CcSbSqActivity form = form();
        form.findViewById(R.id.btn_tj).performClick();
        // Running the main looper lets any posted work finish before checking that the form stayed
        // open and nothing was stored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertEquals(0, cases.declarations.size());
    }
}
