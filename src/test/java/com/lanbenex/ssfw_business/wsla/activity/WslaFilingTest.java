/*
 * Tests the online case-filing flow against the shared court server's filing area. The tip screen
 * leads to the step-by-step filing screen: applicant, parties, materials, then confirm and send.
 * Other tests cover the party form, the cause tree, the my-filings list and reopening a returned
 * filing. State passes through the static WslaCache and the server's filings map, and setUp resets
 * both and logs in again, so each test starts empty. The party and filing helpers build data that
 * the UI steps would otherwise produce.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import static com.lanbenex.ssfw_business.BusinessTestHelpers.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.BusinessTestHelpers;
import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.wsla.bean.DsrDlrBean;
import com.lanbenex.ssfw_business.wsla.bean.WslasqRequest;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import court.Await;
import court.WslaArea;

@RunWith(RobolectricTestRunner.class)
public class WslaFilingTest {
    /**
     * Used both as the login's id number and as every helper party's id number.
     */
    private static final String ID = "11010519491231002X";
    private WslaArea court;

    @Before
    public void setUp() throws Exception {
        court = BusinessTestHelpers.server().area(WslaArea.class);
        // Clearing filings lets later checks take the first stored filing or expect a list size of
        // 1 and see only this test's data.
        court.filings.clear();
        BusinessTestHelpers.login("张三", ID, "13800138000", "123456");
        // WslaCache keeps party lists, picture map, file ids and wslaType in static state that
        // would otherwise carry over between tests.
        WslaCache.clean();
    }

    /**
     * Runs the tasks posted to the main looper, such as the fragment changes that follow a step
     * click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFilingGoesThroughItsStepsAndIsStored() {
        WslaTipActivity tip = Robolectric.buildActivity(WslaTipActivity.class,
                new Intent().putExtra("title", "网上立案")).setup().get();
        tip.findViewById(R.id.tv_next).performClick();
        Intent started = shadowOf(tip).getNextStartedActivity();
        // The started intent is reused to build the filing screen, so the tip screen's extras
        // reach it.
        WslaActivity activity = Robolectric.buildActivity(WslaActivity.class, started).setup().get();
        idle();
        activity.findViewById(R.id.tv_wsla_select_mssys).performClick();
        // Lets the first step's view attach before its fields are read.
        idle();

        // 1. applicant: name, id and phone come from the login; court and role from the server
        assertEquals("张三", ((EditText) activity.findViewById(R.id.et_ah)).getText().toString());
        // pick(0) and pick(1) choose entries in the dialog just shown; the court chosen here is
        // the one later expected as slfy "320508".
        activity.findViewById(R.id.tv_lasf).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(0);
        activity.findViewById(R.id.tv_lafy).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(1);
        activity.findViewById(R.id.tv_tjjigou).performClick();
        // SelectAyActivity is only recorded as started; the test returns its result directly,
        // using code 202 and the extras that aCauseIsPickedFromTheTree shows it sends.
        assertEquals(SelectAyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).receiveResult(new Intent(activity, SelectAyActivity.class), 202,
                new Intent().putExtra("aymc", "民间借贷纠纷").putExtra("aydm", "9101"));
        ((EditText) activity.findViewById(R.id.et_bdje)).setText("10000");
        ((EditText) activity.findViewById(R.id.et_ssqq)).setText("归还借款一万元");
        ((EditText) activity.findViewById(R.id.et_ssyly)).setText("被告借款到期未还");
        activity.findViewById(R.id.tv_wsla_forward).performClick();
        idle();

        // 2. parties (entered through AddDsrDlrActivity, see its test)
        activity.findViewById(R.id.tv_wsla_forward).performClick();
        // With no plaintiff the forward click stays on the parties step and shows this toast.
        assertEquals("请至少添加一名原告", ShadowToast.getTextOfLatestToast());
        // Parties go straight into the cache lists that the parties step checks.
        WslaCache.getYgList().add(party("张三", "09_01001-1"));
        WslaCache.getBgList().add(party("李四", "09_01001-1"));
        activity.findViewById(R.id.tv_wsla_forward).performClick();
        idle();

        // 3. materials (picked and uploaded by the materials step)
        for (List<String> pictures : WslaCache.getPicMap().values()) {
            pictures.add("/sdcard/a.jpg");
        }
        // Stands for an uploaded file registered under id CL000001 with type 01.
        WslasqRequest.ClxxBean material = new WslasqRequest.ClxxBean();
        material.setClid("CL000001");
        material.setCllx("01");
        WslaCache.getFileIdList().add(material);
        activity.findViewById(R.id.tv_wsla_forward).performClick();
        idle();

        // 4. confirm and send
        TextView forward = activity.findViewById(R.id.tv_wsla_forward);
        // On the last step the forward button reads "提交".
        assertEquals("提交", forward.getText().toString());
        forward.performClick();
        // The screen finishes once the submission is accepted.
        Await.until(activity::isFinishing);

        // setUp cleared the map, so the only stored filing is the one just sent.
        JSONObject filing = court.filings.values().iterator().next();
        assertEquals("张三", filing.getJSONObject("sqxx").getString("xm"));
        assertEquals("9101", filing.getJSONObject("sqxx").getString("ay"));
        assertEquals("320508", filing.getJSONObject("sqxx").getString("slfy"));
        JSONArray dsr = filing.getJSONArray("dsr");
        // Index 1 is the second party in the submission; the test checks the sequence number and
        // the ssdw code that the submit step wrote for it.
        assertEquals("0002", dsr.getJSONObject(1).getString("xh"));
        assertEquals("09_03207-2", dsr.getJSONObject(1).getString("ssdw"));

        // 5. it shows in my filings, queried with the login's account and password
        WslaCxListActivity list = Robolectric.buildActivity(WslaCxListActivity.class).setup().get();
        // The list queries with the phone and password given to the login in setUp, so the filing
        // just sent is found.
        Await.until(() -> list.dataList.size() == 1);
    }

    @Test
    public void theEvidenceAnalysisOfUploadedMaterialsAnswersThatNothingWasRead() {
        WslaActivity activity = Robolectric.buildActivity(WslaActivity.class,
                new Intent().putExtra("isCanOCR", true)).setup().get();
        idle();
        activity.findViewById(R.id.tv_wsla_select_mssys).performClick();
        idle();
        for (List<String> pictures : WslaCache.getPicMap().values()) {
            pictures.add("/sdcard/a.jpg");
        }
        // The server holds one byte for this file id, and its analysis reads nothing from it.
        court.files.put("CL900001", new byte[]{1});
        WslasqRequest.ClxxBean material = new WslasqRequest.ClxxBean();
        material.setClid("CL900001");
        material.setCllx("01");
        WslaCache.getFileIdList().add(material);
        activity.findViewById(R.id.tv_wsla_forward).performClick();
        // The flow still reaches the fragment tagged "申请人信息", and the toast reports that nothing
        // was recognised.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("申请人信息") != null);
        assertEquals("未识别到材料内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReturnedFilingIsBroughtBackForEditingAndAnUnknownOneIsRefused() {
        // The stored filing uses the login's phone and password and status 120 "退回"; it names 赵六
        // and has an empty party list.
        JSONObject stored = filing("LA7", "13800138000", "123456", "120", "退回");
        stored.getJSONObject("sqxx").put("xm", "赵六");
        stored.put("dsr", new JSONArray());
        court.filings.put("LA7", stored);
        // LA0 is not on the server, so the screen refuses it and xqResponse stays null.
        WslaActivity refused = openFromMyFilings("LA0");
        Await.until(() -> "未找到该立案申请".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(refused.xqResponse);

        WslaActivity activity = openFromMyFilings("LA7");
        Await.until(() -> activity.xqResponse != null);
        idle();
        // The name comes from the stored filing, not from the login's 张三 that a new filing shows.
        assertEquals("赵六", ((EditText) activity.findViewById(R.id.et_ah)).getText().toString());
        assertEquals("LA7", activity.xqResponse.getLsh());
    }

    /** The filing screen hands the lsh picked in my filings (result 100) back to itself. */
    private static WslaActivity openFromMyFilings(String lsh) {
        WslaActivity activity = Robolectric.buildActivity(WslaActivity.class).setup().get();
        idle();
        // ll_lacx opens the my-filings list; the test only checks which activity that is.
        activity.findViewById(R.id.ll_lacx).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(WslaCxListActivity.class.getName(), list.getComponent().getClassName());
        // Result code 100 with an lsh is what WslaCxListActivity returns when its edit icon is
        // clicked, as myFilingsAreListedForTheAccountAndPasswordOnly checks.
        shadowOf(activity).receiveResult(list, 100, new Intent().putExtra("lsh", lsh));
        return activity;
    }

    /**
     * The codes match the ones the party form stores, e.g. zjlx 09_00015-1 and mz 09_00004-1 in
     * aPartyIsAddedFromTheFormWithItsCodes.
     */
    private static DsrDlrBean party(String name, String kind) {
        DsrDlrBean bean = new DsrDlrBean();
        bean.setXm(name);
        bean.setLx(kind);
        bean.setLxdh("13800138000");
        bean.setDz("苏州市姑苏区");
        bean.setCsrq("19491231");
        bean.setXb("09_00003-1");
        bean.setMz("09_00004-1");
        bean.setZjlx("09_00015-1");
        bean.setZjhm(ID);
        return bean;
    }

    @Test
    public void aPartyIsAddedFromTheFormWithItsCodes() {
        // wslaType is static and must be set before the activity is built.
        WslaCache.wslaType = 21;
        AddDsrDlrActivity activity = Robolectric.buildActivity(AddDsrDlrActivity.class,
                new Intent().putExtra("type", "yg")).setup().get();
        assertEquals("添加原告", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.tv_lx).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(0);
        ((EditText) activity.findViewById(R.id.et_ah)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_tjrsfzh)).setText("13900139000");
        activity.findViewById(R.id.tv_ah_nd).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(0);
        ((EditText) activity.findViewById(R.id.et_xh)).setText(ID);
        // The birth date is set as "1949-12-31" and must be stored without dashes as "19491231".
        activity.birthView.setText("1949-12-31");
        activity.findViewById(R.id.tv_xb).performClick();
        pick(0);
        activity.findViewById(R.id.tv_mz).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(0);

        activity.findViewById(R.id.tv_add_save).performClick();
        // The first save, without an address, is refused and adds nothing to the plaintiff list.
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(WslaCache.getYgList().isEmpty());

        ((EditText) activity.findViewById(R.id.et_dz)).setText("苏州市吴中区");
        activity.findViewById(R.id.tv_add_save).performClick();
        // Once an address is filled the save succeeds: the screen finishes and the party is in the
        // cache with the codes of the entries picked.
        assertTrue(activity.isFinishing());
        DsrDlrBean bean = WslaCache.getYgList().get(0);
        assertEquals("王五", bean.getXm());
        assertEquals("09_01001-1", bean.getLx());
        assertEquals("09_00015-1", bean.getZjlx());
        assertEquals("19491231", bean.getCsrq());
        assertEquals("09_00004-1", bean.getMz());
    }

    @Test
    public void aCauseIsPickedFromTheTree() {
        WslaCache.wslaType = 21;
        SelectAyActivity activity = Robolectric.buildActivity(SelectAyActivity.class).setup().get();
        android.widget.ListView list = activity.findViewById(R.id.lv_ay);
        // The top level of the tree has two entries.
        Await.until(() -> list.getAdapter().getCount() == 2);
        idle();
        // The first click descends into a branch, which sets the top label to "全部>>"; idle lets
        // the list refill before the second click.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("全部>>", activity.ayTopView.getText().toString());
        idle();
        // Clicking a leaf ends the screen with result 202 and the cause name.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(202, shadowOf(activity).getResultCode());
        assertEquals("民间借贷纠纷", shadowOf(activity).getResultIntent().getStringExtra("aymc"));
    }

    @Test
    public void myFilingsAreListedForTheAccountAndPasswordOnly() {
        // LA1 belongs to the login's phone and LA2 to another, so only LA1 may be listed.
        court.filings.put("LA1", filing("LA1", "13800138000", "123456", "120", "退回"));
        court.filings.put("LA2", filing("LA2", "13900000000", "123456", "100", "待审查"));
        WslaCxListActivity activity = Robolectric.buildActivity(WslaCxListActivity.class).setup().get();
        Await.until(() -> activity.dataList.size() == 1);
        idle();
        // The cause is listed as its stored code 9101.
        assertEquals("9101", activity.dataList.get(0).getAjxx().getAyms());

        android.widget.ListView list = activity.findViewById(com.lanbenex.ssfw_commonlib.R.id.base_list_view);
        // Position 1 is used for LA1's row.
        View row = list.getAdapter().getView(1, null, list);
        View edit = row.findViewById(R.id.iv_cx_edit);
        // The edit icon is shown for this returned filing, and clicking it gives the lsh back with
        // code 100.
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("LA1", shadowOf(activity).getResultIntent().getStringExtra("lsh"));

        ((EditText) activity.findViewById(R.id.et_search_top_sfzh)).setText("wrong");
        activity.findViewById(R.id.iv_search_sfzh).performClick();
        // A search with an unknown id number empties the list and shows the empty view.
        Await.until(() -> activity.dataList.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(com.lanbenex.ssfw_commonlib.R.id.base_list_empty).getVisibility());
    }

    /**
     * Builds the stored shape of a filing: lsh, status code and name, and sqxx with the phone and
     * query password the list matches, cause code 9101 and ajlx 21.
     */
    private static JSONObject filing(String lsh, String phone, String cxmm, String zt, String ztmc) {
        JSONObject sqxx = new JSONObject();
        sqxx.put("sjhm", phone);
        sqxx.put("cxmm", cxmm);
        sqxx.put("ay", "9101");
        sqxx.put("ajlx", "21");
        JSONObject filing = new JSONObject();
        filing.put("lsh", lsh);
        filing.put("sqxx", sqxx);
        filing.put("zt", zt);
        filing.put("ztmc", ztmc);
        return filing;
    }
}
