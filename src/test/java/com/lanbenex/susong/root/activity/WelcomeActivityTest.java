/*
 * Starts WelcomeActivity the way the launcher does and follows where it goes next. On first start
 * the privacy tip shows, and agreeing leads to NewMainActivity. An older server release is not
 * offered. With a gesture or fingerprint lock set, it opens the lock screen and acts on the lock's
 * result code. The tests share CourtServer areas and UserInfo preferences with the app.
 */
package com.lanbenex.susong.root.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.biometricprompt.shoushiprint.ui.ShoushiPrintActivity;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.newmain.activity.NewMainActivity;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import court.AccountArea;
import court.Await;
import court.CourtServer;
import court.MainArea;
import court.WslaArea;
import lib.core.common.util.UserInfo;

import static com.lanbenex.susong.root.newmain.fragment.MainTabsTest.texts;

/** The start: the manifest's launcher, its privacy tip, and where it goes on to. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    Context app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the launcher intent against the package's manifest and asserts that it names
     * WelcomeActivity. It then builds the activity with that same intent.
     */
    static WelcomeActivity launch(Context app) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(WelcomeActivity.class.getName(), name);
        return Robolectric.buildActivity(WelcomeActivity.class, launcher.setClassName(app, name)).setup().get();
    }

    /** Accepts the privacy tip where it shows: the start checks the version, then goes on after a second. */
    static Intent agree(WelcomeActivity welcome) {
        // The latest dialog may be absent, or already closed when the tip was accepted earlier. It
        // is clicked only while it shows.
        Dialog tip = ShadowDialog.getLatestDialog();
        if (tip != null && tip.isShowing()) {
            tip.findViewById(R.id.tv_agree).performClick();
        }
        // The main looper clock is advanced in 100 ms steps until the activity starts something,
        // because the next screen comes after a delay and not on a plain idle.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(welcome).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity consumes the intent, so later checks see only newer starts. peek
        // above leaves it in place.
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void theLauncherShowsThePrivacyTipThenTheMainScreen() throws Exception {
        CourtServer server = CourtServer.shared();
        // The notice is set on the server before launch, so the start fetches this value.
        server.area(MainArea.class).message = "诉讼服务热线：12368（工作日）";
        WelcomeActivity welcome = launch(app);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(texts(tip.getWindow().getDecorView()).contains(app.getString(R.string.yszc_top)));

        Intent next = agree(welcome);
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // the version check runs on its own thread: its request may reach the server a moment later
        Await.until(() -> {
            // The server adds requests from another thread, so the list is read under its lock.
            synchronized (server.received) {
                return server.received.stream().anyMatch(r -> r.path.endsWith("/mmp/app/service/getVersion"));
            }
        });
        // the home tab's banner shows the court's notice that the start fetched, in turn with the rules
        Await.until(() -> "诉讼服务热线：12368（工作日）".equals(Constants.LXDH_MESSAGE));
        // The main screen is built with the intent the welcome screen started.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        ListView home = main.findViewById(R.id.lv_new_main);
        // The first row of the home list holds the banner, which starts on the rules text.
        TextView banner = home.getAdapter().getView(0, null, home).findViewById(R.id.tv_ss_gz);
        assertEquals("苏州法院电子诉讼规则", banner.getText().toString());
        // Six seconds of main-looper time move the banner on to the fetched notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("诉讼服务热线：12368（工作日）", banner.getText().toString());
    }

    @Test
    public void anOlderReleaseIsNotOfferedAndTheStartGoesOn() throws Exception {
        WslaArea court = CourtServer.shared().area(WslaArea.class);
        // put returns the previous release, which the finally block restores for other tests. The
        // test expects "2.3" to count as older than 2.22, which holds when versions are compared
        // part by part (3 < 22), not as decimals.
        String released = court.version.put("app-version", "2.3"); // older than the app's 2.22
        try {
            Intent next = agree(launch(app));
            assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            court.version.put("app-version", released);
        }
    }

    @Test
    public void withALockTheStartOpensTheLockScreenAndLogsInAgainOnceUnlocked() throws Exception {
        // A server account for the stored phone number, so the login after unlocking can succeed.
        JSONObject account = new JSONObject(true);
        account.put("statusType", "dsr");
        account.put("password", "e14fcd72fc01736928c70c08a0328de5");
        account.put("userName", "李四");
        account.put("phone", "13800000011");
        CourtServer.shared().area(AccountArea.class).accounts.put("13800000011", account);
        UserInfo user = new UserInfo(app);
        // The login is set with a gesture lock, and with a name that differs from the server's, so
        // the re-login can be seen replacing it.
        user.getPreferences().edit().clear().putBoolean("isLogin", true).putString("checkType", "shoushi")
                .putString("statusType", "dsr").putString("yhsjh", "13800000011")
                .putString("yhkl", "e14fcd72fc01736928c70c08a0328de5").putString("yhxm", "旧名").commit();
        WelcomeActivity welcome = launch(app);
        Intent lock = agree(welcome);
        assertEquals(ShoushiPrintActivity.class.getName(), lock.getComponent().getClassName());
        // The lock screen is opened to check the gesture, not to set one.
        assertTrue(lock.getBooleanExtra("isCheckMode", false));
        // The welcome screen stays open to receive the lock's result.
        assertFalse(welcome.isFinishing());

        // Result 101 opens the main screen. The test then waits for the fresh login to replace the
        // stored name with the server's.
        shadowOf(welcome).receiveResult(lock, 101, null);
        assertEquals(NewMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        Await.until(() -> "李四".equals(user.getYhxm()));

        // the fingerprint lock; "103" there forgets the login
        user.getPreferences().edit().putString("checkType", "zhiwen").commit();
        WelcomeActivity again = launch(app);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // accepted within two days
        Intent finger = agree(again);
        assertEquals(FingerCheckActivity.class.getName(), finger.getComponent().getClassName());
        // Result 103 from the fingerprint check clears the login, yet the start still goes on to
        // the main screen.
        shadowOf(again).receiveResult(finger, 103, null);
        assertFalse(user.isLogin());
        assertEquals(NewMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
