/*
 * Speaks the gateway's JSON protocol over one OkHttp WebSocket. connect opens the socket and sends
 * create once it is open; the success answer stores the session id, marks the session connected
 * and starts a keepalive every 25 seconds. Attach, Destroy and the handles' messages and trickles
 * all go through send, which stamps each request with its janus verb and a random transaction id.
 * When a type is given, send also records the callbacks under that id. onGatewayMessage matches
 * each incoming frame to those callbacks by transaction, or to a handle by sender, and dispatches
 * it.
 */
package com.elrotro.eden.gdjanusclient.janus;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.Log;

import com.elrotro.eden.gdjanusclient.webrtc.WebrtcManager;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A session on the Janus gateway over its WebSocket transport (sub-protocol "janus-protocol"):
 * creates the session, attaches plugin handles, sends their messages and trickled candidates,
 * keeps the session alive and destroys it. Each request carries a transaction id; the answer to
 * it (success, ack or error) goes to the callbacks it was sent for, and the plugins' events go to
 * the handle named by their sender.
 */
public class JanusServer {
    private static final String TAG = "JanusServer";
    private static final long KEEPALIVE_SECONDS = 25;

    private final IJanusGatewayCallbacks gatewayCallbacks;
    private final WebrtcManager webrtcManager;
    /**
     * Pending requests by transaction id. The first answer carrying an id removes its entry, so a
     * later answer with the same id finds nothing.
     */
    private final Map<String, Transaction> transactions = new ConcurrentHashMap<>();
    /**
     * Handles by the id the gateway gave on attach; filled by onSuccess and looked up by the
     * sender of events, hangups and detaches.
     */
    private final Map<Long, JanusPluginHandle> handles = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final OkHttpClient client = new OkHttpClient();
    private ScheduledExecutorService keepAlive;
    private WebSocket webSocket;
    /**
     * Null until create succeeds; org.json's put with a null value removes the key, so requests
     * built before then go out without session_id.
     */
    private volatile Long sessionId;
    /**
     * Set by a successful create and cleared on socket failure or Destroy; Destroy sends the
     * destroy request only while it is true.
     */
    private volatile boolean connected;

    private static class Transaction {
        final TransactionType type;
        final Object callbacks;

        Transaction(TransactionType type, Object callbacks) {
            this.type = type;
            this.callbacks = callbacks;
        }
    }

    public JanusServer(IJanusGatewayCallbacks gatewayCallbacks, WebrtcManager webrtcManager) {
        this.gatewayCallbacks = gatewayCallbacks;
        this.webrtcManager = webrtcManager;
    }

    /**
     * The media are made when a handle negotiates; this only tells whether there is a manager to
     * make them.
     */
    public boolean initializeMediaContext(Context context, boolean audio, boolean video, boolean console, EGLContext eglContext) {
        // None of the arguments is read; the result is true exactly when a WebrtcManager was given
        // to the constructor.
        return webrtcManager != null;
    }

    public void connect() {
        // The sub-protocol header selects the gateway's JSON protocol; the listener's methods run
        // on OkHttp's own thread, not on the WebRTC executor.
        Request request = new Request.Builder().url(gatewayCallbacks.getServerUri())
                .header("Sec-WebSocket-Protocol", "janus-protocol").build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                JSONObject create = new JSONObject();
                // create is sent only once the socket is open, with the gateway callbacks
                // recorded, so their onSuccess runs when the session exists.
                send(create, TransactionType.create, gatewayCallbacks, "create");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    onGatewayMessage(new JSONObject(text));
                } catch (JSONException e) {
                    // A frame that isn't JSON, or that lacks a field the dispatch reads with a get
                    // method, is only logged.
                    Log.e(TAG, "bad message: " + text, e);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                connected = false;
                // valueOf turns a null failure message into the text "null" rather than passing
                // null on.
                gatewayCallbacks.onCallbackError(String.valueOf(t.getMessage()));
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void Attach(IJanusPluginCallbacks callbacks) {
        JSONObject attach = new JSONObject();
        try {
            attach.put("plugin", callbacks.getPlugin().toString());
            attach.put("session_id", sessionId);
        } catch (JSONException e) {
            callbacks.onCallbackError(e.getMessage());
            return;
        }
        send(attach, TransactionType.attach, callbacks, "attach");
    }

    /**
     * Destroys the session: the gateway detaches its handles; the local peer connections close.
     */
    public void Destroy() {
        if (keepAlive != null) {
            keepAlive.shutdownNow();
        }
        for (JanusPluginHandle handle : handles.values()) {
            handle.close();
        }
        handles.clear();
        if (connected) {
            JSONObject destroy = new JSONObject();
            try {
                destroy.put("session_id", sessionId);
            } catch (JSONException ignored) {
            }
            // No type is given, so no transaction is kept and the gateway's answer to destroy is
            // ignored.
            send(destroy, null, null, "destroy");
        }
        connected = false;
        if (webSocket != null) {
            webSocket.close(1000, "destroy");
        }
        gatewayCallbacks.onDestroy();
    }

    void sendMessage(long handleId, IPluginHandleSendMessageCallbacks callbacks) {
        JSONObject message = new JSONObject();
        try {
            JSONObject content = callbacks.getMessage();
            message.put("session_id", sessionId);
            message.put("handle_id", handleId);
            // The body is the "message" object of getMessage's result; without it a JSONException
            // goes to the callbacks and nothing is sent.
            message.put("body", content.getJSONObject("message"));
            if (content.has("jsep")) {
                message.put("jsep", content.getJSONObject("jsep"));
            }
        } catch (JSONException e) {
            callbacks.onCallbackError(e.getMessage());
            return;
        }
        send(message, TransactionType.plugin_handle_message, callbacks, "message");
    }

    void sendTrickle(long handleId, JSONObject candidate) {
        JSONObject trickle = new JSONObject();
        try {
            trickle.put("session_id", sessionId);
            trickle.put("handle_id", handleId);
            trickle.put("candidate", candidate);
        } catch (JSONException ignored) {
        }
        // Trickles are recorded with null callbacks, so their ack, success or error ends the
        // transaction without calling anything.
        send(trickle, TransactionType.trickle, null, "trickle");
    }

    WebrtcManager getWebrtcManager() {
        return webrtcManager;
    }

    IJanusGatewayCallbacks getGatewayCallbacks() {
        return gatewayCallbacks;
    }

    private void send(JSONObject request, TransactionType type, Object callbacks, String janus) {
        // 130 random bits written in base 32 give an id of at most 26 characters, since 32^26 =
        // 2^130.
        String transaction = new BigInteger(130, random).toString(32);
        try {
            request.put("janus", janus);
            request.put("transaction", transaction);
        } catch (JSONException ignored) {
        }
        if (type != null) {
            transactions.put(transaction, new Transaction(type, callbacks));
        }
        // webSocket is set only by connect, so connect must come first.
        webSocket.send(request.toString());
    }

    private void onGatewayMessage(JSONObject message) throws JSONException {
        String janus = message.getString("janus");
        // Because the transaction is removed on its first answer, the event that follows an ack
        // for a message is routed by sender, not by transaction.
        Transaction transaction = message.has("transaction") ? transactions.remove(message.getString("transaction")) : null;
        switch (janus) {
            case "success":
                if (transaction != null) {
                    onSuccess(transaction, message);
                }
                break;
            case "ack":
                // An ack reaches only message callbacks, as onSuccesAsynchronous; for other
                // requests it just ends the transaction.
                if (transaction != null && transaction.callbacks instanceof IPluginHandleSendMessageCallbacks) {
                    ((IPluginHandleSendMessageCallbacks) transaction.callbacks).onSuccesAsynchronous();
                }
                break;
            case "error":
                // Each recorded callbacks object implements IJanusCallbacks, so every request
                // recorded with callbacks gets error.reason.
                if (transaction != null && transaction.callbacks instanceof IJanusCallbacks) {
                    ((IJanusCallbacks) transaction.callbacks).onCallbackError(message.getJSONObject("error").getString("reason"));
                }
                break;
            case "event": {
                // Events from an unknown sender are dropped; the plugin's payload is
                // plugindata.data, and the optional jsep sits beside it.
                JanusPluginHandle handle = handles.get(message.getLong("sender"));
                if (handle != null) {
                    JSONObject data = message.getJSONObject("plugindata").getJSONObject("data");
                    handle.onMessage(data, message.optJSONObject("jsep"));
                }
                break;
            }
            case "detached": {
                // detached removes the handle, so later frames from that sender are dropped, while
                // hangup keeps the handle.
                JanusPluginHandle handle = handles.remove(message.getLong("sender"));
                if (handle != null) {
                    handle.onDetached();
                }
                break;
            }
            case "hangup": {
                JanusPluginHandle handle = handles.get(message.getLong("sender"));
                if (handle != null) {
                    handle.onCleanup();
                }
                break;
            }
            default:
                break;
        }
    }

    private void onSuccess(Transaction transaction, JSONObject message) throws JSONException {
        switch (transaction.type) {
            case create:
                // The id comes from data.id; the first keepalive follows 25 seconds later, then
                // one every 25 seconds.
                sessionId = message.getJSONObject("data").getLong("id");
                connected = true;
                keepAlive = Executors.newSingleThreadScheduledExecutor();
                keepAlive.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject keepalive = new JSONObject();
                        try {
                            keepalive.put("session_id", sessionId);
                        } catch (JSONException ignored) {
                        }
                        send(keepalive, null, null, "keepalive");
                    }
                }, KEEPALIVE_SECONDS, KEEPALIVE_SECONDS, TimeUnit.SECONDS);
                gatewayCallbacks.onSuccess();
                break;
            case attach: {
                IJanusPluginCallbacks callbacks = (IJanusPluginCallbacks) transaction.callbacks;
                long handleId = message.getJSONObject("data").getLong("id");
                JanusPluginHandle handle = new JanusPluginHandle(this, callbacks, handleId);
                // The handle is registered before success is called, so events that arrive as soon
                // as the caller uses it find it.
                handles.put(handleId, handle);
                callbacks.success(handle);
                break;
            }
            case plugin_handle_message:
                // A synchronous answer without plugindata gives the callbacks null.
                JSONObject data = message.has("plugindata") ? message.getJSONObject("plugindata").getJSONObject("data") : null;
                ((IPluginHandleSendMessageCallbacks) transaction.callbacks).onSuccessSynchronous(data);
                break;
            default:
                break;
        }
    }
}
