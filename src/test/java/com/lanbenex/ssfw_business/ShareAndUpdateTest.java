/*
 * Checks two app-wide features against the test court: the share screen's download link and
 * broadcast receiver, and the update flow from reading the released version to opening the
 * downloaded package. Each test works through real Robolectric activities and reads the outcome
 * from the clipboard, the application's receivers and its queue of started activities. The update
 * test changes the shared version entry, so it restores the old value after reading it.
 */
package com.lanbenex.ssfw_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.lanbenex.ssfw_business.common.UpdateManager;
import com.lanbenex.ssfw_business.common.VersionService;
import com.lanbenex.ssfw_business.share.activity.ShareActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import court.Await;
import court.WslaArea;

@RunWith(RobolectricTestRunner.class)
public class ShareAndUpdateTest {

    @Test
    public void theDownloadLinkIsCopiedAndTheReceiverGoesWithTheScreen() throws Exception {
        // Called before the screen is built; its return value is not needed in this test.
        BusinessTestHelpers.server();
        ActivityController<ShareActivity> screen = Robolectric.buildActivity(ShareActivity.class).setup();
        ShareActivity activity = screen.get();
        activity.findViewById(R.id.rl_share_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the path is compared, so the check holds whatever host the link begins
        // with.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/app/pages/app/download.html"));
        Intent refresh = new Intent(ConstantsAPI.ACTION_REFRESH_WXAPP);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).size());
        screen.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).isEmpty());
    }

    @Test
    public void theReleasedVersionIsReadAndItsPackageDownloadedAndOpened() throws Exception {
        WslaArea court = BusinessTestHelpers.server().area(WslaArea.class);
        String apk = System.getProperty("court.service.ip") + "/ssfw_app/apk/susong.apk";
        String released = court.version.put("app-version", "2.1");
        court.version.put("url", apk);
        court.apk = "PK-the-package".getBytes(StandardCharsets.UTF_8);

        // The entry stored as app-version comes back under the key appVersion.
        Map<String, String> version = VersionService.getVersion();
        assertEquals("2.1", version.get("appVersion"));
        assertEquals(apk, version.get("url"));
        court.version.put("app-version", released);

        // Marks external storage as mounted before the download runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps its roots in a static cache, made under an earlier test's storage folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is made accessible and then read with a null
        // target.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Activity activity = Robolectric.setupActivity(Activity.class);
        new UpdateManager(activity, version.get("url")).showDownloadDialog();
        // The download finishes asynchronously, so the test waits until an activity start has been
        // queued.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content scheme shows the package is handed to the installer through a FileProvider URI
        // rather than a plain file path.
        assertEquals("content", install.getData().getScheme());
    }
}
