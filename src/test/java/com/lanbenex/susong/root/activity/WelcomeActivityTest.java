package com.lanbenex.susong.root.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.biometricprompt.shoushiprint.ui.ShoushiPrintActivity;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.newmain.activity.NewMainActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import court.Await;
import court.CourtServer;
import court.MainArea;
import lib.core.common.util.UserInfo;

/** The start: the manifest's launcher under the app's own application. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void firstStart() {
        new UserInfo(app).logout();
        app.getSharedPreferences("welcome", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** The welcome screen's next screen, once its start has gone through. */
    static Intent next(WelcomeActivity welcome) {
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(welcome).peekNextStartedActivity() != null;
        });
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void theLauncherShowsThePrivacyTipAndGoesOnToTheMainScreen() throws Exception {
        CourtServer.shared().area(MainArea.class).message = "诉讼服务热线：0512-12368";
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();

        Dialog tip = ShadowDialog.getLatestDialog();
        LinearLayout paragraphs = tip.findViewById(R.id.ll_policy);
        assertEquals(17, paragraphs.getChildCount());
        assertEquals(app.getString(R.string.yszc_title_1), ((TextView) paragraphs.getChildAt(1)).getText().toString());
        tip.findViewById(R.id.tv_agree).performClick();

        assertEquals(NewMainActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertEquals("诉讼服务热线：0512-12368", Constants.LXDH_MESSAGE);
        assertTrue(app.getSharedPreferences("welcome", Context.MODE_PRIVATE).getLong("policyTime", 0) > 0);
    }

    @Test
    public void aGestureLockSendsTheStartToTheLockScreen() {
        app.getSharedPreferences("welcome", Context.MODE_PRIVATE).edit()
                .putLong("policyTime", System.currentTimeMillis()).commit();
        new UserInfo(app).getPreferences().edit().putBoolean("isLogin", true).putString("checkType", "shoushi").commit();
        WelcomeActivity locked = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent lock = next(locked);
        assertEquals(ShoushiPrintActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra("isCheckMode", false));

    }
}
