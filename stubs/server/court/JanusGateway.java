/*
 * Runs one shared gateway on the local port that keeps sessions, handles and rooms in memory,
 * answers each request under one lock, and relays join, leave and msg events to a room's other
 * publishers; unlike the real Janus, no media is negotiated and a session ends only on destroy or
 * when its socket closes, never by timeout.
 */
package court;

import java.io.IOException;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in for the Janus media gateway with its video room plugin, as the hearing client uses
 * it: JSON over a WebSocket on port 8188 of this machine (the client dials ws://host:8188).
 * Sessions, plugin handles and rooms are kept in memory with random ids: create, attach, message
 * (join as publisher or listener, configure, start, msg, leave), trickle, keepalive, detach and
 * destroy are answered as the gateway does, and the other people in a room are told who joined,
 * left and what a msg said. No media flows: an offer gets an answer made from its own lines.
 */
public class JanusGateway {
    public static final int PORT = 8188;
    private static JanusGateway shared;

    /** Every request received, in order. */
    public final List<JSONObject> received = new ArrayList<>();
    /** Room id to its publishers (id to handle). */
    public final Map<Long, Map<String, Handle>> rooms = new LinkedHashMap<>();
    private final Map<Long, Session> sessions = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static class Session {
        final long id;
        final WebSocket socket;
        final Map<Long, Handle> handles = new LinkedHashMap<>();

        Session(long id, WebSocket socket) {
            this.id = id;
            this.socket = socket;
        }
    }

    public static class Handle {
        final long id;
        final Session session;
        Long room;
        String publisher;
        String display;

        Handle(long id, Session session) {
            this.id = id;
            this.session = session;
        }
    }

    public static synchronized JanusGateway shared() throws IOException {
        if (shared == null) {
            shared = new JanusGateway();
            MockWebServer server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Every path is upgraded and no subprotocol is checked, while the real Janus
                    // WebSocket transport expects the janus-protocol subprotocol.
                    return new MockResponse().withWebSocketUpgrade(shared.new Connection());
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), PORT);
        }
        return shared;
    }

    /** The court sets a room up before its hearing. */
    public synchronized void createRoom(long room) {
        rooms.putIfAbsent(room, new LinkedHashMap<>());
    }

    /** The requests received with this janus verb (and plugin request, when given). */
    public synchronized List<JSONObject> received(String janus, String request) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject message : received) {
            JSONObject body = message.optJSONObject("body");
            if (message.optString("janus").equals(janus) && (request == null || (body != null && request.equals(body.optString("request"))))) {
                found.add(message);
            }
        }
        return found;
    }

    private class Connection extends WebSocketListener {
        private final List<Session> own = new ArrayList<>();

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (JanusGateway.this) {
                try {
                    JSONObject message = new JSONObject(text);
                    received.add(message);
                    handle(socket, message);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            closed();
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            closed();
        }

        private void closed() {
            synchronized (JanusGateway.this) {
                for (Session session : own) {
                    destroy(session);
                }
                own.clear();
            }
        }

        private void handle(WebSocket socket, JSONObject message) throws JSONException {
            String janus = message.getString("janus");
            // A request without a transaction is taken here with an empty one, whereas the real
            // Janus rejects it.
            String transaction = message.optString("transaction");
            if (janus.equals("create")) {
                Session session = new Session(id(), socket);
                sessions.put(session.id, session);
                own.add(session);
                send(socket, reply("success", transaction).put("data", new JSONObject().put("id", session.id)));
                return;
            }
            // ping and info, which the real Janus answers without a session (pong, server info),
            // end here with error 458.
            Session session = sessions.get(message.optLong("session_id"));
            if (session == null) {
                send(socket, error(transaction, 458, "No such session " + message.optLong("session_id")));
                return;
            }
            switch (janus) {
                case "keepalive":
                    // Only an ack: no session expires in this stub, while the real Janus destroys
                    // a session that stays silent past its timeout (60 seconds by default).
                    send(socket, reply("ack", transaction).put("session_id", session.id));
                    return;
                case "destroy":
                    destroy(session);
                    own.remove(session);
                    send(socket, reply("success", transaction).put("session_id", session.id));
                    return;
                case "attach":
                    if (!"janus.plugin.videoroom".equals(message.optString("plugin"))) {
                        send(socket, error(transaction, 460, "No such plugin " + message.optString("plugin")));
                        return;
                    }
                    Handle created = new Handle(id(), session);
                    session.handles.put(created.id, created);
                    send(socket, reply("success", transaction).put("session_id", session.id)
                            .put("data", new JSONObject().put("id", created.id)));
                    return;
                default:
                    break;
            }
            Handle handle = session.handles.get(message.optLong("handle_id"));
            if (handle == null) {
                send(socket, error(transaction, 459, "No such handle " + message.optLong("handle_id")));
                return;
            }
            switch (janus) {
                case "trickle":
                    send(socket, reply("ack", transaction).put("session_id", session.id));
                    break;
                case "detach":
                    leave(handle);
                    session.handles.remove(handle.id);
                    send(socket, reply("success", transaction).put("session_id", session.id));
                    send(socket, new JSONObject().put("janus", "detached").put("session_id", session.id).put("sender", handle.id));
                    break;
                case "message":
                    send(socket, reply("ack", transaction).put("session_id", session.id));
                    plugin(handle, transaction, message.getJSONObject("body"), message.optJSONObject("jsep"));
                    break;
                default:
                    send(socket, error(transaction, 453, "Unknown request '" + janus + "'"));
            }
        }
    }

    /** The video room plugin: answers a handle's request with an event (and jsep). */
    private void plugin(Handle handle, String transaction, JSONObject body, JSONObject jsep) throws JSONException {
        String request = body.optString("request");
        JSONObject data = new JSONObject().put("videoroom", "event");
        JSONObject answerJsep = null;
        long roomId = body.optLong("room", handle.room == null ? -1 : handle.room);
        Map<String, Handle> room = rooms.get(roomId);
        if (room == null && !request.equals("configure") && !request.equals("pause") && !request.equals("resume")) {
            data.put("error_code", 426).put("error", "No such room (" + roomId + ")");
            event(handle, transaction, data, null);
            return;
        }
        switch (request) {
            case "join":
            case "joinandconfigure":
                if ("publisher".equals(body.optString("ptype"))) {
                    String id = body.has("participant") ? body.getString("participant") : String.valueOf(id());
                    if (room.containsKey(id)) {
                        data.put("error_code", 436).put("error", "User ID " + id + " already exists");
                        break;
                    }
                    JSONArray publishers = publishers(room);
                    handle.room = roomId;
                    handle.publisher = id;
                    handle.display = body.optString("display");
                    room.put(id, handle);
                    data = new JSONObject().put("videoroom", "joined").put("room", roomId).put("id", id).put("publishers", publishers);
                    JSONObject joined = new JSONObject().put("id", id).put("display", handle.display);
                    // Others are told at join time here; the real video room plugin lists a
                    // publisher to others only once it publishes media.
                    tell(room, handle, new JSONObject().put("videoroom", "event").put("room", roomId)
                            .put("publishers", new JSONArray().put(joined)));
                } else {
                    String feed = body.has("feed") ? body.getString("feed")
                            : body.getJSONArray("streams").getJSONObject(0).getString("feed");
                    if (!room.containsKey(feed)) {
                        data.put("error_code", 428).put("error", "No such feed (" + feed + ")");
                        break;
                    }
                    handle.room = roomId;
                    data = new JSONObject().put("videoroom", "attached").put("room", roomId).put("id", feed);
                    // This offer has no media sections, unlike the real plugin's offer, which
                    // carries the publisher's streams.
                    answerJsep = new JSONObject().put("type", "offer").put("sdp", "v=0\r\no=- " + id() + " 2 IN IP4 127.0.0.1\r\ns=" + feed + "\r\nt=0 0\r\n");
                }
                break;
            case "configure":
                data.put("configured", "ok");
                if (jsep != null) {
                    // The answer repeats the offer's own SDP instead of one negotiated by the
                    // gateway, and no webrtcup or media events follow.
                    answerJsep = new JSONObject().put("type", "answer").put("sdp", jsep.getString("sdp"));
                }
                break;
            case "start":
                // Any jsep sent with start is ignored here, while the real plugin uses it to set
                // up the subscriber's media.
                data.put("started", "ok");
                break;
            case "pause":
            case "resume":
                data.put(request.equals("pause") ? "paused" : "started", "ok");
                break;
            case "msg":
                tell(room, null, new JSONObject().put("videoroom", "event").put("room", roomId).put("msg", body.getString("msg")));
                data.put("msg", "ok");
                break;
            case "leave":
                leave(handle);
                data.put("left", "ok");
                break;
            default:
                data.put("error_code", 422).put("error", "Unknown request '" + request + "'");
        }
        event(handle, transaction, data, answerJsep);
    }

    private JSONArray publishers(Map<String, Handle> room) throws JSONException {
        JSONArray list = new JSONArray();
        for (Handle publisher : room.values()) {
            list.put(new JSONObject().put("id", publisher.publisher).put("display", publisher.display));
        }
        return list;
    }

    private void leave(Handle handle) throws JSONException {
        if (handle.publisher != null) {
            Map<String, Handle> room = rooms.get(handle.room);
            room.remove(handle.publisher);
            tell(room, handle, new JSONObject().put("videoroom", "event").put("room", handle.room).put("leaving", handle.publisher));
            handle.publisher = null;
        }
    }

    private void destroy(Session session) {
        if (sessions.remove(session.id) == null) {
            return;
        }
        for (Iterator<Handle> it = session.handles.values().iterator(); it.hasNext(); ) {
            try {
                leave(it.next());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            it.remove();
        }
    }

    /** An event to every publisher of the room but the one it is about. */
    private void tell(Map<String, Handle> room, Handle about, JSONObject data) throws JSONException {
        for (Handle other : new ArrayList<>(room.values())) {
            if (other != about) {
                event(other, null, data, null);
            }
        }
    }

    private void event(Handle handle, String transaction, JSONObject data, JSONObject jsep) throws JSONException {
        JSONObject event = new JSONObject().put("janus", "event").put("session_id", handle.session.id).put("sender", handle.id)
                .put("plugindata", new JSONObject().put("plugin", "janus.plugin.videoroom").put("data", data));
        if (transaction != null) {
            event.put("transaction", transaction);
        }
        if (jsep != null) {
            event.put("jsep", jsep);
        }
        send(handle.session.socket, event);
    }

    private long id() {
        return (random.nextLong() >>> 11) + 1;
    }

    private static JSONObject reply(String janus, String transaction) throws JSONException {
        return new JSONObject().put("janus", janus).put("transaction", transaction);
    }

    private static JSONObject error(String transaction, int code, String reason) throws JSONException {
        return reply("error", transaction).put("error", new JSONObject().put("code", code).put("reason", reason));
    }

    private static void send(WebSocket socket, JSONObject message) {
        socket.send(message.toString());
    }
}
