/*
 * Tests HttpClient and its callbacks against a JDK HttpServer on the loopback address. The handler
 * stores each request body in received, then answers the path /ok with a JSON code/msg at status
 * 200 and any other path with "broken" at 500. Answers reach the callbacks through the main
 * looper, so each test waits with Await.until, which lets that looper run until the callback has
 * set its reference.
 */
package lib.core.common.net;

import static org.junit.Assert.assertEquals;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import court.Await;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private String base;
    private final AtomicReference<String> received = new AtomicReference<>();

    /**
     * Public fields named as the /ok answer's keys, so the callback's parse fills code and msg.
     */
    public static class Answer {
        public String code;
        public String msg;
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; base takes the real one once the server has
        // started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole body is collected before it is decoded as UTF-8, so a multi-byte
                // character is never split.
                for (int b; (b = in.read()) != -1; ) {
                    body.write(b);
                }
            }
            received.set(body.toString("UTF-8"));
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] out = (ok ? "{\"code\":\"0\",\"msg\":\"成功\"}" : "broken").getBytes(StandardCharsets.UTF_8);
            // The length is counted in bytes: the /ok body is 23 characters but 27 bytes, because
            // each of its two Chinese characters takes three bytes.
            exchange.sendResponseHeaders(ok ? 200 : 500, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private static void await(AtomicReference<?> result) {
        Await.until(() -> result.get() != null);
    }

    @Test
    public void fieldsGoAsJsonAndTheAnswerArrivesParsed() throws Exception {
        AtomicReference<Answer> answer = new AtomicReference<>();
        HttpClient.request(base + "/ok", Collections.singletonMap("fydm", "320500"), new HttpCallback<Answer>() {
            @Override
            protected void onSuccess(Answer a) {
                answer.set(a);
            }
        });
        await(answer);
        // The map's single field must arrive as a JSON object, not as form fields.
        assertEquals("{\"fydm\":\"320500\"}", received.get());
        assertEquals("成功", answer.get().msg);
    }

    @Test
    public void aFailedRequestReachesEachCallbackKindWithItsStatus() throws Exception {
        AtomicReference<String> failed = new AtomicReference<>();
        // A success would store "success " plus the body, so only onFailed gives the expected
        // "failed".
        HttpClient.postJson(base + "/bad", "{}", new HttpClient.Callback() {
            @Override
            public void onSuccess(String body) {
                failed.set("success " + body);
            }

            @Override
            public void onFailed(String msg) {
                failed.set("failed");
            }
        });
        await(failed);
        assertEquals("failed", failed.get());

        AtomicReference<String> pulled = new AtomicReference<>();
        HttpClient.post(base + "/bad", Collections.singletonMap("id", ""), new PullCallback() {
            @Override
            public boolean requestFinished(String result, int flag) {
                // The flag carries the HTTP status, 500 for /bad.
                pulled.set(String.valueOf(flag));
                return true;
            }
        });
        await(pulled);
        assertEquals("500", pulled.get());
    }
}
