/*
 * Drives the petition form end to end under Robolectric against the shared fake court server. It
 * seeds the stored user, fills the text fields, picks a reason from the dialog list, and attaches
 * a picture by calling the material row's gallery callback through reflection. The form is then
 * submitted twice. The first submit uses a code that is certainly wrong and must only raise the
 * mismatch toast; the second uses the helper's real code and must close the form. The newest
 * petition the server recorded is then checked for the user id, the reason code and the material
 * format.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.ui.ItemSsclLayout;
import com.lanbenex.susong.sz.R;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;

import court.Await;
import court.CourtServer;
import court.RequestsArea;
import lib.core.common.util.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class WsxfSqTest {

    @Test
    public void petitionsWithAMaterialOnceThePictureCodeIsRight() throws Exception {
        RequestsArea area = CourtServer.shared().area(RequestsArea.class);
        new UserInfo(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString("xyyhdm", "U-wsxfsq").putString("yhxm", "吴九").commit();
        WsxfSqActivity form = Robolectric.buildActivity(WsxfSqActivity.class).setup().get();
        form.<EditText>findViewById(R.id.et_sjhm).setText("13800000051");
        form.<EditText>findViewById(R.id.et_zjhm).setText("11010519491231002X");
        form.<EditText>findViewById(R.id.et_lxdz).setText("苏州市");
        form.<EditText>findViewById(R.id.et_xfnr).setText("对判决不服");
        // Waits for the asynchronous load that fills itemMaps before the reason field is touched.
        Await.until(() -> !form.itemMaps.isEmpty());
        form.findViewById(R.id.tv_xfsy).performClick();
        // Position 1 is the second row, and the stored petition is expected to carry xfsy "2" for
        // it.
        ShadowDialog.getLatestDialog().<ListView>findViewById(R.id.lv_dialog).performItemClick(null, 1, 0);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "xf.jpg");
        // The file only has to exist with some bytes; the final assertion expects the format JPG
        // for this picture.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The callback field is private on ItemSsclLayout, so reflection reaches it and hands over
        // the picture path as if it had been picked in the gallery.
        Field gallery = ItemSsclLayout.class.getDeclaredField("iHandlerCallBack");
        gallery.setAccessible(true);
        ViewGroup materials = form.findViewById(R.id.ll_sqcl_root);
        ((IHandlerCallBack) gallery.get(materials.getChildAt(0))).onSuccess(Collections.singletonList(picture.getPath()));

        // Types whichever of two fixed strings differs from the current code, so this entry is
        // always wrong: a code of "0000" gets "1111", any other code gets "0000".
        form.<EditText>findViewById(R.id.et_yzm).setText("0000".equals(form.captchaHelper.getCode()) ? "1111" : "0000");
        form.findViewById(R.id.btn_tj).performClick();
        assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
        form.<EditText>findViewById(R.id.et_yzm).setText(form.captchaHelper.getCode()); // as read off the picture
        form.findViewById(R.id.btn_tj).performClick();
        Await.until(form::isFinishing);

        // Reads the newest entry, because the shared area can still hold petitions from other
        // tests.
        JSONObject petition = area.petitions.get(area.petitions.size() - 1);
        assertEquals("U-wsxfsq", petition.getString("id"));
        assertEquals("2", petition.getString("xfsy"));
        assertEquals("JPG", petition.getJSONArray("clxx").getJSONObject(0).getString("clgs"));
    }
}
