/*
 * Exercises the hearing client against the shared CourtServer and a local JanusGateway. Before
 * each test, a fresh room number gets a trial with a judge and a plaintiff, a trial code that maps
 * to the plaintiff, and a gateway room of the same number. login enters a code on LoginActivity
 * and returns the activity it asks to start; joined goes on to open JanusActivity and waits until
 * the gateway lists the plaintiff in the room. The tests then drive the speech panel, the record,
 * leaving and the judge's departure, pumping the main looper with until wherever frames must
 * advance.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elrotro.eden.gdjanusclient.R;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import court.Await;
import court.CourtServer;
import court.HearingArea;
import court.JanusGateway;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HearingTest {
    /**
     * Rises once per test, so the first test uses room 4101; the gateway outlives single tests,
     * and distinct numbers keep their rooms apart.
     */
    private static final AtomicLong rooms = new AtomicLong(4100);
    /**
     * Fetched once for the class and read by every test through rooms and received.
     */
    private static JanusGateway gateway;
    private HearingArea.Trial trial;
    private long room;

    @BeforeClass
    public static void servers() throws Exception {
        // WebRTC's renderers log their statistics through java.util.logging without the native library
        java.util.logging.Logger.getLogger("org.webrtc.Logging").setLevel(java.util.logging.Level.WARNING);
        CourtServer.shared();
        gateway = JanusGateway.shared();
    }

    @Before
    public void trial() throws Exception {
        // For room 4101 the ids become j4101 for the judge, p4101 for the plaintiff and C4101 for
        // the code.
        room = rooms.incrementAndGet();
        trial = CourtServer.shared().area(HearingArea.class).addTrial(room);
        // The role and name given here are what the people list shows, as "审判长 张法官".
        trial.addUser("j" + room, "张法官", "审判长", "judge", true);
        trial.addUser("p" + room, "李原告", "原告", "accuser", false);
        // The code C<room> maps to the plaintiff's id, so logging in with it signs in as p<room>.
        trial.codes.put("C" + room, "p" + room);
        trial.caseInfo.put("caseCode", "(2026)粤0101民初" + room + "号");
        // The gateway room matches the trial's number, which is what joined() checks for the
        // plaintiff.
        gateway.createRoom(room);
        // Granted up front, so the activities under test find these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Types the code and taps login, then waits until an activity start is queued or any toast
     * appears. Returns the queued start, or null when only a toast came, as the expired-code test
     * expects.
     */
    private Intent login(String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_trialcode)).setText(code);
        login.findViewById(R.id.button).performClick();
        Await.until(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private JanusActivity joined() {
        Intent hearing = login("C" + room);
        // VideoListAdapter sets its items' size again at every global layout, so frames would not
        // end: they come as the clock goes on (until)
        ShadowChoreographer.setPaused(true);
        JanusActivity activity = Robolectric.buildActivity(JanusActivity.class, hearing).setup().get();
        // Uses until rather than Await, because with the choreographer paused the looper's clock
        // must be moved on for the join to happen.
        until(() -> gateway.rooms.get(room).containsKey("p" + room));
        return activity;
    }

    /** Lets the main looper run, a frame at a time, until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // At most 2000 rounds, each 20 ms of looper time plus 10 ms of real sleep: about 40 s of
        // looper time and at least 20 s of wall time. The real sleep lets work on other threads,
        // such as network replies, move on.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than an ignored wake-up.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so one that came true on the last round still
        // passes.
        assertTrue("the condition did not come true in time", condition.getAsBoolean());
    }

    @Test
    public void theTrialCodeLogsInAndOpensTheHearing() throws Exception {
        Intent hearing = login("C" + room);
        // The login hands on a JSON "login_model" extra; roomId is compared as a string.
        assertEquals(JanusActivity.class.getName(), hearing.getComponent().getClassName());
        JSONObject model = new JSONObject(hearing.getStringExtra("login_model"));
        assertEquals("p" + room, model.getString("userId"));
        assertEquals(String.valueOf(room), model.getString("roomId"));
    }

    @Test
    public void theWebLoginHandsItsTrialCodeOn() {
        // The code arrives as an intent extra rather than typed text; the next started activity
        // must carry a model naming p<room>.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginH5Activity.class).putExtra(LoginH5Activity.KEY_TRIAL_CODE, "C" + room);
        Activity h5 = Robolectric.buildActivity(LoginH5Activity.class, intent).setup().get();
        Await.until(() -> shadowOf(h5).peekNextStartedActivity() != null);
        assertTrue(shadowOf(h5).getNextStartedActivity().getStringExtra("login_model").contains("p" + room));
    }

    @Test
    public void anExpiredTrialCodeIsTold() {
        // The server treats this code as expired, so no activity starts and login returns null.
        trial.expired.add("C" + room);
        assertNull(login("C" + room));
        assertEquals("庭审码已经过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHearingJoinsTheRoomAndListsThePeople() {
        JanusActivity activity = joined();
        // Any create and any attach recorded by the gateway count; the filters are null.
        assertTrue(gateway.received("create", null).size() > 0 && gateway.received("attach", null).size() > 0);
        RecyclerView people = activity.findViewById(R.id.main_recyclerview);
        // One row only: the judge's, labelled by role and then name.
        until(() -> people.getChildCount() == 1);
        assertEquals("审判长 张法官", ((TextView) people.getChildAt(0).findViewById(R.id.item_display_name)).getText().toString());
        // The waiting-time text is only checked to start with "开庭时间" and may change over time.
        until(() -> ((TextView) activity.findViewById(R.id.text_main_waiting_time)).getText().toString().startsWith("开庭时间"));
    }

    @Test
    public void theSpeechPanelShowsWhatWasSaid() {
        JanusActivity activity = joined();
        // The judge's sentence is on the server before the panel opens, so the panel's first load
        // can show it.
        trial.say("j" + room, "现在开庭");
        activity.findViewById(R.id.button_voice).performClick();
        until(() -> {
            View content = activity.findViewById(R.id.text_speech_content);
            return content != null && "现在开庭".equals(((TextView) content).getText().toString());
        });
        assertEquals("审判长(张法官)", ((TextView) activity.findViewById(R.id.text_speech_name)).getText().toString());
    }

    @Test
    public void theSpeechPanelGoesOnAfterPollsThatFailed() throws Exception {
        String sentences = "/api/trial/getRecentSentence.json";
        CourtServer server = CourtServer.shared();
        // Counts requests to the sentence poll so far, so the wait below sees new ones only.
        long before = server.requests(sentences);
        server.unreachable.add(sentences);
        JanusActivity activity = joined();
        // Two or more polls after the failures began show the panel keeps polling while the server
        // is unreachable.
        until(() -> server.requests(sentences) > before + 1);
        // The path is made reachable again, and the next sentence must then appear.
        server.unreachable.remove(sentences);
        trial.say("j" + room, "继续开庭");
        activity.findViewById(R.id.button_voice).performClick();
        until(() -> {
            View content = activity.findViewById(R.id.text_speech_content);
            return content != null && "继续开庭".equals(((TextView) content).getText().toString());
        });
    }

    @Test
    public void theSpeechPanelShowsAnAfternoonTimeAsSuch() {
        trial.say("j" + room, "休庭");
        Calendar said = Calendar.getInstance();
        // 15:04 in the afternoon must show as "15:04:05", a 24-hour time, not "03:04:05".
        said.set(2026, Calendar.DECEMBER, 18, 15, 4, 5);
        // The time is put on the first stored sentence, as milliseconds, before joining, so the
        // panel's first load sees it.
        trial.sentences.get(0).put("alinTime", said.getTimeInMillis());
        JanusActivity activity = joined();
        activity.findViewById(R.id.button_voice).performClick();
        until(() -> {
            View content = activity.findViewById(R.id.text_speech_content);
            return content != null && "休庭".equals(((TextView) content).getText().toString());
        });
        assertEquals("15:04:05", ((TextView) activity.findViewById(R.id.text_speech_time)).getText().toString());
    }

    @Test
    public void theRecordIsShownAndConfirmed() {
        // The record is HTML; the panel must show its text without tags, trimmed.
        trial.record = "<p>原告陈述完毕</p>";
        JanusActivity activity = joined();
        activity.findViewById(R.id.button_record).performClick();
        until(() -> {
            View content = activity.findViewById(R.id.text_record_content);
            return content != null && "原告陈述完毕".equals(((TextView) content).getText().toString().trim());
        });
        ((RadioButton) activity.findViewById(R.id.radio_confirm)).setChecked(true);
        activity.findViewById(R.id.btn_confirm).performClick();
        until(() -> String.valueOf(trial.courtMessage.getString("confirmList")).contains("p" + room));
        until(() -> gateway.received("message", "msg").stream().anyMatch(m -> m.toString().contains("confirm") && m.toString().contains("p" + room)));
        until(() -> activity.findViewById(R.id.record_confirmed_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingDestroysTheSession() {
        JanusActivity activity = joined();
        // Calls the presenter's teardown directly; the gateway must then drop the plaintiff from
        // the room and have received a destroy.
        activity.janusPresenter.onDestory();
        until(() -> !gateway.rooms.get(room).containsKey("p" + room));
        assertTrue(gateway.received("destroy", null).size() > 0);
    }

    @Test
    public void theJudgeLeavingIsShown() throws Exception {
        // the judge's own client: a session with a publisher in the room
        WebSocket judge = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + JanusGateway.PORT).build(), new WebSocketListener() {
            // Session id from the create reply, needed by attach and join.
            long session;

            @Override
            public void onOpen(WebSocket socket, okhttp3.Response response) {
                socket.send("{\"janus\":\"create\",\"transaction\":\"c\"}");
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                try {
                    JSONObject message = new JSONObject(text);
                    // The create reply: its data.id is the session.
                    if ("c".equals(message.optString("transaction"))) {
                        session = message.getJSONObject("data").getLong("id");
                        socket.send(new JSONObject().put("janus", "attach").put("transaction", "a").put("session_id", session)
                                .put("plugin", "janus.plugin.videoroom").toString());
                    } else if ("a".equals(message.optString("transaction")) && "success".equals(message.getString("janus"))) {
                        socket.send(new JSONObject().put("janus", "message").put("transaction", "j").put("session_id", session)
                                .put("handle_id", message.getJSONObject("data").getLong("id"))
                                .put("body", new JSONObject().put("request", "join").put("ptype", "publisher")
                                        .put("room", room).put("participant", "j" + room)).toString());
                    }
                } catch (Exception e) {
                    // Wrapped as unchecked, because the listener's override cannot throw checked
                    // exceptions.
                    throw new IllegalStateException(e);
                }
            }
        });
        JanusActivity activity = joined();
        // The app's own join must name feed j<room>, showing it has taken up the judge's
        // publisher.
        until(() -> gateway.received("message", "join").stream().anyMatch(m -> m.toString().contains("\"feed\":\"j" + room)));
        // Closes with the normal code 1000; the app must then toast the judge's departure by role
        // and name.
        judge.close(1000, "left");
        until(() -> ("审判长:张法官 退出庭审").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.janusPresenter.getPersonVideos().get(0).isController());
    }
}
