/*
 * Robolectric tests of four user-centre screens. Each test builds an activity through its full
 * lifecycle with setup(), reads TextViews through the text helper and taps buttons to check
 * titles, profile fields and how the screen finishes. The profile test writes the shared UserPrefs
 * preferences before it builds each activity, so the values are in place when the screen reads
 * them. The notice tests show that the isRegister extra decides two things: whether a next button
 * shows, and whether back leaves result code 101.
 */
package com.lanbenex.ssfw.root.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw.root.activity.user.grzx.BbXxActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.SsGzGzsActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.WdXxActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /**
     * Finds a view by id and returns its text as a String. The cast assumes the id names a
     * TextView, so another view type throws ClassCastException, and an id missing from the layout
     * throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void versionInfoShowsTheVersionAndBackCloses() {
        // setup() drives create, start and resume, so views exist and click listeners are attached
        // before the assertions read them.
        BbXxActivity activity = Robolectric.buildActivity(BbXxActivity.class).setup().get();
        assertEquals("版本信息", text(activity, R.id.title));
        assertEquals("当前版本：V2.22", text(activity, R.id.tv_dq_bb));
        // isFinishing turns true as soon as finish() is called, so the check passes even though
        // the activity is not yet destroyed.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userAgreementShowsItsTitleAndBackCloses() {
        RegisterYhXyActivity activity = Robolectric.buildActivity(RegisterYhXyActivity.class).setup().get();
        assertEquals("用户协议", text(activity, R.id.title));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myInfoShowsThePersonOrTheCompanyName() {
        // commit() writes synchronously, so the activity built on the next line already sees these
        // values. accountType 01 selects the personal view.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putString("accountType", "01")
                .putString("yhsf", "当事人").putString("yhxm", "张三").putString("yhsjh", "13800000000")
                .putString("zjhm", "110101199001011234").putString("dwmc", "某公司").commit();
        WdXxActivity person = Robolectric.buildActivity(WdXxActivity.class).setup().get();
        assertEquals("当事人", text(person, R.id.tv_sf));
        assertEquals("张三", text(person, R.id.tv_xm));
        assertEquals("13800000000", text(person, R.id.tv_sjh));
        assertEquals("110101199001011234", text(person, R.id.tv_sfz));
        // For this profile the iv_sfrz image must be hidden with GONE, not just made invisible.
        assertEquals(View.GONE, person.findViewById(R.id.iv_sfrz).getVisibility());

        // Only accountType changes to 02 and the other keys stay from the first edit. The second
        // screen must therefore show dwmc in tv_xm and leave tv_sjh empty, even though yhsjh is
        // still stored.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putString("accountType", "02").commit();
        WdXxActivity company = Robolectric.buildActivity(WdXxActivity.class).setup().get();
        assertEquals("某公司", text(company, R.id.tv_xm));
        assertEquals("", text(company, R.id.tv_sjh));
    }

    @Test
    public void noticeInRegisterModeShowsNextAndLeavesWithResult101() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsGzGzsActivity.class).putExtra("isRegister", true);
        SsGzGzsActivity activity = Robolectric.buildActivity(SsGzGzsActivity.class, intent).setup().get();
        assertEquals("诉讼告知书", text(activity, R.id.title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_next).getVisibility());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // In register mode, back sets result code 101 before finishing, which a caller waiting for
        // the result can tell apart from RESULT_CANCELED.
        assertEquals(101, shadowOf(activity).getResultCode());

        // A fresh activity is needed because the first one is already finishing. Tapping tv_next
        // must also end the screen.
        SsGzGzsActivity next = Robolectric.buildActivity(SsGzGzsActivity.class, intent).setup().get();
        next.findViewById(R.id.tv_next).performClick();
        assertTrue(next.isFinishing());
    }

    @Test
    public void noticeOnlyViewedHasNoNextAndNoResult() {
        SsGzGzsActivity activity = Robolectric.buildActivity(SsGzGzsActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next).getVisibility());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // Without the isRegister extra no result is set, so the shadow reports the default
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
