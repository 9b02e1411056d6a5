/*
 * Tests the screens before filing against the shared court server's filing area: the notice, the
 * delivery address form and list, the choice of filing way, cause selection and the self-service
 * form that ends in a code. setUp clears the server's addresses and logs in as 张三. Each test
 * builds one activity straight from extras and checks the toasts it shows and the intent it starts
 * next.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import static com.lanbenex.ssfw_business.BusinessTestHelpers.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.BusinessTestHelpers;
import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.wsla.activity.WslaActivity;
import com.lanbenex.ssfw_business.wsla_pre.bean.SddzcxResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseShowZxingqrCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import court.Await;
import court.CourtServer;
import court.WslaArea;

@RunWith(RobolectricTestRunner.class)
public class PreFilingTest {
    private static final String ID = "11010519491231002X";
    private CourtServer server;
    private WslaArea court;

    @Before
    public void setUp() throws Exception {
        server = BusinessTestHelpers.server();
        court = server.area(WslaArea.class);
        // Clearing lets addresses.get(0) be the one saved here and keeps the list count at one.
        court.addresses.clear();
        BusinessTestHelpers.login("张三", ID, "13800138000", "123456");
    }

    @Test
    public void theNoticeMustBeReadBeforeTheAddressStep() {
        WslaGzsActivity activity = Robolectric.buildActivity(WslaGzsActivity.class,
                new Intent().putExtra("wslaType", 51).putExtra("type", 2)).setup().get();
        assertEquals("申请执行须知", ((TextView) activity.gzsThird.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("请阅读告知书并勾选同意", ShadowToast.getTextOfLatestToast());
        // Without the box ticked, next only shows a toast and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.gzsThird.findViewById(R.id.ll_check).performClick();
        activity.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SddzqrListActivity.class.getName(), next.getComponent().getClassName());
        // wslaType is passed on unchanged to the address list.
        assertEquals(51, next.getIntExtra("wslaType", 0));
    }

    @Test
    public void anAddressIsSavedConfirmedAndListedDefaultFirst() {
        SddzAddEditActivity form = Robolectric.buildActivity(SddzAddEditActivity.class).setup().get();
        assertEquals("张三", ((TextView) form.findViewById(R.id.tv_sdrxm)).getText().toString());
        ((EditText) form.findViewById(R.id.et_sjhm)).setText("12345");
        form.findViewById(R.id.btn_save).performClick();
        // "12345" fails the phone format check before any address field is looked at.
        assertEquals("手机号码格式不对", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_sjhm)).setText("13800138000");
        form.findViewById(R.id.tv_sddz_sheng).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(0);
        form.findViewById(R.id.tv_sddz_shi).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(0);
        form.findViewById(R.id.tv_sddz_qu).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        // pick(1) takes the second district; with the first province and city the stored address
        // comes out as "江苏省苏州市吴中区" plus the detail.
        pick(1);
        ((EditText) form.findViewById(R.id.et_sddzxx)).setText("东吴北路1号");
        ((EditText) form.findViewById(R.id.et_yzbm)).setText("215000");
        form.findViewById(R.id.btn_save).performClick();
        Await.until(form::isFinishing);

        JSONObject stored = court.addresses.get(0);
        assertEquals("江苏省苏州市吴中区东吴北路1号", stored.getString("sddz"));
        // The only address is stored as the default, sfmr "Y", and its confirmation text includes
        // the name.
        assertEquals("Y", stored.getString("sfmr"));
        assertTrue(stored.getString("sddzqrs").contains("张三"));

        // This address has a different id number, so the list must leave it out and show one
        // entry.
        JSONObject other = new JSONObject();
        other.put("lsh", "DZ9");
        other.put("sdrzjhm", "320102198001010011");
        other.put("sddz", "别人的地址");
        court.addresses.add(other);
        SddzqrListActivity list = Robolectric.buildActivity(SddzqrListActivity.class,
                new Intent().putExtra("wslaType", 21)).setup().get();
        Await.until(() -> list.dataList.size() == 1);
        list.findViewById(com.lanbenex.ssfw_commonlib.R.id.base_list_bottom_button).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ZslaSelectActivity.class.getName(), next.getComponent().getClassName());
        // The bottom button passes the listed address on; sdjd holds only the street part.
        assertEquals("东吴北路1号", ((SddzcxResponse.DataBean) next.getSerializableExtra("sddz")).getSdjd());
    }

    @Test
    public void theFilingWayLeadsOnlineOrToTheSelfServiceForm() {
        ZslaSelectActivity activity = Robolectric.buildActivity(ZslaSelectActivity.class,
                new Intent().putExtra("type", 2).putExtra("wslaType", 51)).setup().get();
        // type 2 with wslaType 51 labels the online way "在线申请执行", and wslaType reaches
        // WslaActivity.
        assertEquals("在线申请执行", ((TextView) activity.findViewById(R.id.tv_zx_name)).getText().toString());
        activity.findViewById(R.id.ll_zxsqla).performClick();
        Intent online = shadowOf(activity).getNextStartedActivity();
        assertEquals(WslaActivity.class.getName(), online.getComponent().getClassName());
        assertEquals(51, online.getIntExtra("wslaType", 0));

        // Without extras the screen starts cause selection right at setup, and that start is taken
        // off the queue before the self-service click is checked.
        ZslaSelectActivity litigation = Robolectric.buildActivity(ZslaSelectActivity.class).setup().get();
        assertEquals(FxpgAySelectActivty.class.getName(),
                shadowOf(litigation).getNextStartedActivity().getComponent().getClassName());
        litigation.findViewById(R.id.ll_zzsqla).performClick();
        assertEquals(ZzlaEditActivity.class.getName(),
                shadowOf(litigation).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRequiredCauseMustBePicked() {
        FxpgAySelectActivty activity = Robolectric.buildActivity(FxpgAySelectActivty.class,
                new Intent().putExtra("isMust", true)).setup().get();
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择案由", ShadowToast.getTextOfLatestToast());
        GridView grid = activity.findViewById(R.id.gv_ay);
        // Idling lays out the grid, so getChildAt(2) returns the third item's view.
        shadowOf(Looper.getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertTrue(activity.items.get(2).isCheck());
        activity.findViewById(R.id.tv_next).performClick();
        // With a cause checked, next finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSelfServiceFormBecomesACodeAfterTheAddressIsConfirmed() {
        ZzlaEditActivity activity = Robolectric.buildActivity(ZzlaEditActivity.class,
                new Intent().putExtra("title", "自助立案").putExtra("wslaType", 24)).setup().get();
        // wslaType 24 shows the case type "司法确认", and submitting without a court is refused.
        assertEquals("司法确认", ((TextView) activity.findViewById(R.id.tv_ajlx)).getText().toString());
        activity.findViewById(R.id.btn_tj).performClick();
        assertEquals("请选择申请法院", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_fy).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        // The second court gives fydm "320508"; taking the first entry at each address level gives
        // "江苏省苏州市姑苏区".
        pick(1);
        activity.findViewById(R.id.tv_sddz_sheng).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(0);
        activity.findViewById(R.id.tv_sddz_shi).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(0);
        activity.findViewById(R.id.tv_sddz_qu).performClick();
        Await.until(BusinessTestHelpers::dialogShown);
        pick(0);
        ((EditText) activity.findViewById(R.id.et_sddzxx)).setText("人民路2号");
        activity.findViewById(R.id.btn_tj).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting asks for the address to be confirmed; ok leads to the code screen, whose data
        // extra is the form as JSON.
        ShadowDialog.getLatestDialog().findViewById(com.lanbenex.ssfw_commonlib.R.id.ok).performClick();

        Intent code = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseShowZxingqrCodeActivity.class.getName(), code.getComponent().getClassName());
        JSONObject data = JSON.parseObject(code.getStringExtra("data"));
        assertEquals("320508", data.getString("fydm"));
        assertEquals("24", data.getString("ajlx"));
        assertEquals("江苏省苏州市姑苏区人民路2号", data.getString("hjdz"));
    }
}
