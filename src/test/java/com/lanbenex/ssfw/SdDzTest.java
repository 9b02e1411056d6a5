/*
 * Checks the delivery-address list and the add and edit form against the SsfwArea of the shared
 * court server. Set-up replaces the region tree with a single province, city and district chain.
 * Logging in stores a token from the area in UserPrefs, so the screens send it with their
 * requests. The screens' results arrive after setup() returns, so the tests wait on Await.until
 * before reading them, and they check results in the area's own address records.
 */
package com.lanbenex.ssfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw.root.activity.business.SdDzAddActivity;
import com.lanbenex.ssfw.root.activity.business.SdDzSelectActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import court.Await;
import court.CourtServer;
import court.SsfwArea;
import databinding.SdDzAddBinding;
import session.UserPrefs;

/** The delivery addresses of the ssfw version: the list and the add form, against SsfwArea. */
@RunWith(RobolectricTestRunner.class)
public class SdDzTest {
    /**
     * The area belongs to the shared server, so its state carries over between tests unless it is
     * reset.
     */
    SsfwArea area;

    @Before
    public void setUp() throws Exception {
        area = CourtServer.shared().area(SsfwArea.class);
        // The region list is cleared first because the shared area keeps whatever earlier tests
        // added.
        area.regions.clear();
        area.regions.add(region("32", "江苏省", region("3205", "苏州市", region("320505", "虎丘区"))));
    }

    /**
     * JSONObject(true) keeps insertion order. Each region holds its code under xzqh, its name
     * under mc, and its children in a list, which is empty when no children are passed.
     */
    private static JSONObject region(String code, String name, JSONObject... children) {
        JSONObject region = new JSONObject(true);
        region.put("xzqh", code);
        region.put("mc", name);
        List<JSONObject> list = new ArrayList<>();
        Collections.addAll(list, children);
        region.put("children", list);
        return region;
    }

    /**
     * commit() writes synchronously, so the token is in place before any activity is built.
     */
    private void login(String user) {
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit()
                .putString("token", area.login(user)).commit();
    }

    @Test
    public void listShowsTheUsersAddressesAndAddOpensTheForm() {
        login("张三");
        // The record is put into the area's map by reference, and the end of this test reads the
        // same object back. That shows an edit changes the stored record in place.
        JSONObject stored = new JSONObject(true);
        stored.put("sddzId", "a1");
        stored.put("sdrxm", "张三");
        String[] values = {"sdsheng", "32", "sdshengmc", "江苏省", "sdshi", "3205", "sdshimc", "苏州市",
                "sdqu", "320505", "sdqumc", "虎丘区", "xxdz", "竹园路1号", "yzbm", "215000",
                "sjhm", "13700000000", "address", "江苏省苏州市虎丘区竹园路1号", "sfmr", "1"};
        // The array alternates keys and values, and each pair becomes one field of the record;
        // sfmr "1" marks it as the default.
        for (int i = 0; i < values.length; i += 2) {
            stored.put(values[i], values[i + 1]);
        }
        area.addresses.put("张三", new ArrayList<>(Collections.singletonList(stored)));

        SdDzSelectActivity activity = Robolectric.buildActivity(SdDzSelectActivity.class).setup().get();
        // The clock is moved forward two seconds so the list's refresh runs before the test waits
        // for the items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the pull-down's delay and animation
        Await.until(() -> activity.items.size() == 1);
        // The list is given a 1080 by 1920 size so its rows exist as children.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("江苏省苏州市虎丘区竹园路1号", ((TextView) list.getChildAt(0).findViewById(R.id.tv_dz)).getText().toString());
        // The default badge is visible because the record's sfmr is "1".
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_mr).getVisibility());

        // The add button only starts the form. Its intent is popped here, so the next pop returns
        // the intent from the edit icon.
        activity.tipView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SdDzAddActivity.class.getName(), next.getComponent().getClassName());

        // a row's edit icon opens the form with that address, which saves to the same one
        list.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        // The form is built from the edit icon's intent, so it opens in edit mode with that
        // record.
        SdDzAddActivity form = Robolectric.buildActivity(SdDzAddActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The region list is loaded after start-up, and the selects are read only once it is
        // there.
        Await.until(() -> form.regionList != null);
        assertEquals("编辑送达地址", ((TextView) form.findViewById(R.id.title)).getText().toString());
        SdDzAddBinding fields = (SdDzAddBinding) form.binding;
        // The city select is filled with the stored code, not the name.
        assertEquals("3205", fields.selectDzShi.getSelectCode());
        fields.inputSjHm.setInputText("13900000000");
        fields.inputXxDz.setInputText("竹园路3号");
        fields.tvSave.performClick();
        Await.until(form::isFinishing);
        // The map still holds one record, so saving an edit updated the record instead of adding
        // one.
        assertEquals(1, area.addresses.get("张三").size());
        // The address is rebuilt from the region names and the new street line.
        assertEquals("江苏省苏州市虎丘区竹园路3号", stored.getString("address"));
        assertEquals("13900000000", stored.getString("sjhm"));
    }

    @Test
    public void formSavesANewDefaultAddressWithTheRegionsNames() {
        login("李四");
        // With no intent extras the form opens empty, for a new address.
        SdDzAddActivity activity = Robolectric.buildActivity(SdDzAddActivity.class).setup().get();
        Await.until(() -> activity.regionList != null);
        SdDzAddBinding form = (SdDzAddBinding) activity.binding;
        form.inputSjHm.setInputText("13800000000");
        form.selectDzS.setSelectValue("江苏省", "32");
        form.selectDzShi.setSelectValue("苏州市", "3205");
        form.selectDzDq.setSelectValue("虎丘区", "320505");
        form.inputXxDz.setInputText("竹园路2号");
        // Choosing "true" on the default select is saved as sfmr "1".
        form.selectSfQrDz.setCurrentSelect("true");
        form.tvSave.performClick();

        Await.until(activity::isFinishing);
        JSONObject saved = area.addresses.get("李四").get(0);
        // The saved address joins the province, city and district names with the street line, with
        // no separators.
        assertEquals("江苏省苏州市虎丘区竹园路2号", saved.getString("address"));
        assertEquals("1", saved.getString("sfmr"));
        assertEquals("13800000000", saved.getString("sjhm"));
    }

    @Test
    public void listWithoutALoginShowsTheErrorView() {
        // Removing the token leaves the list request without a login, and the screen then shows
        // its error view and no items.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().remove("token").commit();
        SdDzSelectActivity activity = Robolectric.buildActivity(SdDzSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the refresh's animation
        Await.until(() -> activity.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        assertTrue(activity.items.isEmpty());
    }
}
