/*
 * Joins a Janus VideoRoom as a publisher over a WebSocket and subscribes to each feed the room
 * announces. start() connects JanusServer, and on session success JanusGlobalCallbacks attaches a
 * publisher handle; its callbacks send joinandconfigure, and the "joined" reply triggers an offer
 * for the local feed plus one listener attachment per listed publisher. Each
 * ListenerAttachCallbacks stores its handle in remoteFeeds, joins as a listener, answers the
 * server's offer and passes the received video track to userAttend. Events whose "msg" field holds
 * JSON text are decoded and dispatched to the IJanusCommand, while leaving or unpublished events
 * close the matching listener handle. The publisher `handle` stays null until attach succeeds, so
 * sentRecordOkMessage, sendMessage and controlFeedsStream depend on start() having reached that
 * point.
 */
package com.elrotro.eden.gdjanusclient.app.webrtc;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.Log;

import com.elrotro.eden.gdjanusclient.api.IJanusCommand;
import com.elrotro.eden.gdjanusclient.app.model.ServerInfo;
import com.elrotro.eden.gdjanusclient.app.utils.SystemConst;
import com.elrotro.eden.gdjanusclient.janus.IJanusGatewayCallbacks;
import com.elrotro.eden.gdjanusclient.janus.IJanusPluginCallbacks;
import com.elrotro.eden.gdjanusclient.janus.IPluginHandleWebRTCCallbacks;
import com.elrotro.eden.gdjanusclient.janus.JanusMediaConstraints;
import com.elrotro.eden.gdjanusclient.janus.JanusPluginHandle;
import com.elrotro.eden.gdjanusclient.janus.JanusServer;
import com.elrotro.eden.gdjanusclient.janus.JanusSupportedPluginPackages;
import com.elrotro.eden.gdjanusclient.janus.PluginHandleSendMessageCallbacks;
import com.elrotro.eden.gdjanusclient.janus.PluginHandleWebRTCCallbacks;
import com.elrotro.eden.gdjanusclient.webrtc.WebrtcManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.VideoSink;

public class VideoRoom {
    /**
     * Key read from both the "joined" reply and later "event" messages to find publishers to
     * subscribe to.
     */
    public static final String PUBLISHERS = "publishers";
    private int roomid;
	/**
	 * Display name sent in the joinandconfigure request.
	 */
	private final String user_name="android";
	/**
	 * Publisher plugin handle, set in JanusPublisherPluginCallbacks.success and used by every
	 * outgoing room request of this class.
	 */
	private JanusPluginHandle handle=null;
    private ServerInfo trialInfo;
	private JanusServer janusServer;
    /**
     * This client's id: sent in join and start requests, used as the feed id of the local video
     * track, and compared with the userId of isolation events.
     */
    private String participant;
    private IJanusCommand jansuCommand;

    public static final String REQUEST = "request";
	public static final String MESSAGE = "message";
    /**
     * May be null, in which case neither local nor remote tracks are reported.
     */
    IUserAttend userAttend;
    /**
     * Maps a publisher feed id to the listener handle subscribed to it; a ConcurrentHashMap, so
     * puts from attach callbacks and removals from event handling need no external lock.
     */
    private final Map<String, JanusPluginHandle> remoteFeeds = new ConcurrentHashMap<String, JanusPluginHandle>();

    /**
     * One instance per remote feed; attaches a receive-only subscription to that feed id.
     */
    class ListenerAttachCallbacks implements IJanusPluginCallbacks{
        private final String feedid;
        private JanusPluginHandle listener_handle=null;
        private VideoSink videoRender = null;

        public ListenerAttachCallbacks(String id) {
            this.feedid=id;
        }

        @Override
        public void success(JanusPluginHandle handle) {
            // Stored first because onMessage, onRemoteStream and onDetached all go through
            // listener_handle.
            listener_handle=handle;
            // Registered so closeRemoteFeed can find and close it when the feed leaves or
            // unpublishes.
            remoteFeeds.put(feedid, handle);
            try{
                JSONObject jsonObject=new JSONObject();
                JSONObject jsonObject2=new JSONObject();
                jsonObject.put(REQUEST, "join");
                jsonObject.put("room",roomid);
                jsonObject.put("ptype", "listener");
                jsonObject.put("feed", feedid);
                jsonObject.put("participant",participant);
                jsonObject2.put(MESSAGE, jsonObject);
                // Body shape is
                // {"message":{"request":"join","room":…,"ptype":"listener","feed":id,"participant":…}};
                // a JSON failure skips the send silently, leaving the handle registered but not
                // joined.
                listener_handle.sendMessage(new PluginHandleSendMessageCallbacks(jsonObject2));
            }
            catch (Exception e){
            }
        }

        @Override
        public void onCallbackError(String error) {

        }

        @Override
        public void onConnection(JanusPluginHandle pluginHandle) {

        }

        @Override
        public void onMessage(JSONObject msg, final JSONObject jsep) {
            try {
                // Only an "attached" reply carrying an offer jsep is acted on; a reply without a
                // "videoroom" field throws and is swallowed by the catch below.
                if(msg.getString("videoroom").equals("attached") ) {
                    if(jsep != null) {
                        // We have a remote jsep, create an answer and send it back to the plugin
                        listener_handle.createAnswer(new IPluginHandleWebRTCCallbacks() {
                            @Override
                            public void onSuccess(JSONObject jsep) {
                                try{
                                    JSONObject body=new JSONObject();
                                    JSONObject message=new JSONObject();
                                    // The "start" request carries the local answer so the server
                                    // begins relaying this feed.
                                    message.put(REQUEST,"start");
                                    message.put("room",roomid);
                                    message.put("participant",participant);
                                    body.put(MESSAGE, message);
                                    body.put("jsep", jsep);
                                    listener_handle.sendMessage(new PluginHandleSendMessageCallbacks(body));
                                }catch (Exception e) {
                                }
                            }

                            @Override
                            public JanusMediaConstraints getMedia() {
                                JanusMediaConstraints media=new JanusMediaConstraints();
                                // Receive-only: audio and video are received, audio is not sent
                                // and the video setting is cleared.
                                media.setVideo(null);
                                media.setRecvAudio(true);
                                media.setRecvVideo(true);
                                media.setSendAudio(false);
                                return media;
                            }

                            @Override
                            public Boolean getTrickle() {
                                // Trickle ICE, so candidates are exchanged as they are gathered
                                // rather than bundled into the answer.
                                return true;
                            }

                            @Override
                            public JSONObject getJsep() {
                                // Returns the server's offer captured from onMessage; the
                                // onSuccess parameter of the same name is the local answer
                                // instead.
                                return jsep;
                            }

                            @Override
                            public void onCallbackError(String error) {

                            }
                        });
                    }
                }
            }
            catch (Exception e){
            }
        }

        @Override
        public void onLocalStream(MediaStream media) {

        }

        @Override
        public void onRemoteStream(MediaStream media) {
            if (userAttend != null) {
                // The stream must be set on the helper before its video track is read on the next
                // line.
                listener_handle.getPeerConnectionHelper().setRemoteStream(media);
                userAttend.useAttend(feedid, listener_handle.getPeerConnectionHelper().getRemoteStreamVideoTrack());
            }
        }


        @Override
        public void onDataOpen(Object data) {

        }

        @Override
        public void onData(Object data) {

        }

        @Override
        public void onCleanup() {
        }

        @Override
        public JanusSupportedPluginPackages getPlugin() {
            return JanusSupportedPluginPackages.JANUS_VIDEO_ROOM;
        }

        @Override
        public void onDetached() {
            System.out.print("detach");
            // Detaching closes the handle but leaves any entry in remoteFeeds in place.
            listener_handle.close();
        }

    }

    /**
     * Session-level settings and the entry point for JanusServer once the WebSocket session
     * exists.
     */
    public class JanusGlobalCallbacks implements IJanusGatewayCallbacks {

        @Override
        public void onSuccess() {
            // Session ready: attach the publisher handle, which starts the whole join chain.
            janusServer.Attach(new JanusPublisherPluginCallbacks());
        }

        @Override
        public void onDestroy() {
            System.out.print("detach");
        }

        @Override
        public Integer getMaxPollEvents() {
            return 0;
        }

        @Override
        public String getServerUri() {
            StringBuffer sb=new StringBuffer();
            sb.append("ws://");
            sb.append(trialInfo.getJanusHost());
            sb.append(":8188");
            return sb.toString();
        }

        @Override
        public List<PeerConnection.IceServer> getIceServers() {
            // A single STUN server is returned and no TURN server.
            PeerConnection.IceServer stun=PeerConnection.IceServer.builder("stun:203.0.113.10:55000").createIceServer();
            List<PeerConnection.IceServer> temp=new ArrayList<PeerConnection.IceServer>();
            temp.add(stun);
            return temp;
        }

        @Override
        public Boolean getIpv6Support() {
            return false;
        }

        @Override
        public void onCallbackError(String error) {

        }
    }

    /**
     * Drives this client's own publisher handle and receives all room events.
     */
    public class JanusPublisherPluginCallbacks implements IJanusPluginCallbacks {

        /**
         * Creates a local offer and sends it with a "configure" request; the server's answer comes
         * back through onMessage and handleRemoteJsep. Does nothing while handle is null.
         */
        private void publishOwnFeed(){
            if(handle!=null){
                IPluginHandleWebRTCCallbacks callbacks=new IPluginHandleWebRTCCallbacks() {
                    @Override
                    public void onSuccess(JSONObject jsep) {
                        try{
                            JSONObject body=new JSONObject();
                            JSONObject joinMessage=new JSONObject();
                            joinMessage.put(REQUEST,"configure");
                            joinMessage.put("audio",true);
                            joinMessage.put("video",true);
                            body.put(MESSAGE,joinMessage);
                            body.put("jsep",jsep);
                            handle.sendMessage(new PluginHandleSendMessageCallbacks(body));
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public JanusMediaConstraints getMedia() {
                        JanusMediaConstraints media=new JanusMediaConstraints();
                        // Sends audio and receives nothing; video is left at the
                        // JanusMediaConstraints default.
                        media.setRecvAudio(false);
                        media.setRecvVideo(false);
                        media.setSendAudio(true);
                        return media;
                    }

                    @Override
                    public Boolean getTrickle() {
                        return true;
                    }

                    @Override
                    public JSONObject getJsep() {
                        // No remote description, so createOffer produces a fresh offer.
                        return null;
                    }

                    @Override
                    public void onCallbackError(String error) {

                    }
                };
                handle.createOffer(callbacks);
            }		}

        /**
         * Sends the publisher join; the "joined" reply in onMessage continues the flow.
         */
        private void registerUsername(){
            if(handle!=null){
                JSONObject body=new JSONObject();
                JSONObject joinMessage=new JSONObject();
                try{
                    joinMessage.put(REQUEST,"joinandconfigure");
                    joinMessage.put("room",roomid);
                    joinMessage.put("mtype","main");
                    joinMessage.put("ptype","publisher");
                    joinMessage.put("display", user_name);
                    joinMessage.put("participant",participant);
                    joinMessage.put("alinip", trialInfo.getAlinUrl());
                    joinMessage.put("alinport", trialInfo.getAlinPort());
                    // 1024*512 = 524288 for the main bitrate and 1000*1024 = 1024000 for
                    // screen-bitrate.
                    joinMessage.put("bitrate",1024*512);
                    joinMessage.put("isalinreconnect",false);
                    joinMessage.put("isreconnect",false);
                    joinMessage.put("screen-bitrate",1000*1024);

                    body.put(MESSAGE,joinMessage);
                }catch (Exception e){
                }
                // Sent outside the try, so it goes out even when a put failed part-way, holding
                // only the fields set so far.
                handle.sendMessage(new PluginHandleSendMessageCallbacks(body));
            }
        }

        private void newRemoteFeed(String id) {
            // Each call attaches a new listener handle; ids are not checked against remoteFeeds
            // first.
            janusServer.Attach(new ListenerAttachCallbacks(id));
        }

        @Override
        public void success(JanusPluginHandle pluginHandle) {
            // Assigned before registerUsername, which reads handle and skips the send when it is
            // null.
            handle=pluginHandle;
            registerUsername();
        }

        @Override
        public void onCallbackError(String error) {

        }

        @Override
        public void onConnection(JanusPluginHandle pluginHandle) {

        }

        @Override
        public void onMessage(JSONObject msg, JSONObject jsep) {
            try{
                String videoroom =  msg.getString("videoroom");
                // Branches on the "videoroom" field; a missing field throws and is logged by the
                // catch at the end.
                if(videoroom.equals("joined")) {
                    // Publisher/manager created, negotiate WebRTC and attach to existing feeds, if any
                    publishOwnFeed();
                    // Any new feed to attach to?
                    if(msg.has(PUBLISHERS)) {
                        JSONArray list = msg.getJSONArray(PUBLISHERS);
                        for(int i=0; i<list.length(); i++) {
                            JSONObject pub = list.getJSONObject(i);
                            String feedid=pub.getString("id");
                            newRemoteFeed(feedid);
                        }
                    }
                }
                else if(videoroom.equals("destroyed")) {
                    // The room has been destroyed
                    System.out.print("detach");
                }
                else if(videoroom.equals("event")) {

                    // The else-if chain means an event carrying "msg" is handled only as a
                    // command, even if it also lists publishers or a leaving id.
                    if(msg.has("msg")){
                        msg.getString("msg");
                        // "msg" holds JSON text; e.g. {"type":"mute","userId":"u1","isMute":true}
                        // is parsed here and reaches jansuCommand.mute("u1", true).
                        JSONObject message=new JSONObject(msg.getString("msg"));
                        // Messages without a "type", or with a type not matched below, are
                        // ignored.
                        if (message.has("type")) {
                            String type = message.getString("type");
                            if(type.equals("record")){
                              jansuCommand.refreshRecord();
                            }else if(type.equals("noplay")){
                              boolean flag=message.getBoolean("isNoplay");
                              String userId=message.getString("userId");
                              jansuCommand.noPlay(userId,flag);
                            }else if(type.equals("quitCourt")){
                                jansuCommand.quit();
                            } else if(type.equals("isOpenCourt")){
                                boolean flag=message.getBoolean("content");
                                jansuCommand.openCourt(flag);
                            } else if(type.equals("isolation")){
                                boolean flag=message.getBoolean("isIsolation");
                                String userId=message.getString("userId");
                                // Isolation aimed at this participant also pauses or resumes its
                                // own feed before the command is passed on; for other users it is
                                // only passed on.
                                if (userId.equals(participant)) {
                                    controlFeedsStream(flag);
                                }
                                jansuCommand.isolation(userId,flag);
                            }else if (type != null && type.equals("initDisciplineVideo")) {
                                boolean flag = message.getBoolean("value");
                                jansuCommand.playDisciplineVideo(flag);
                            } else if(type!=null&& type.equals("mute")){
                                boolean flag = message.getBoolean("isMute");
                                String userId = message.getString("userId");
                                jansuCommand.mute(userId,flag);
                            } else if(type!=null&& type.equals("muteAll")){
                                boolean flag = message.getBoolean("content");
                                jansuCommand.muteAll(flag);
                            }
                        }
                    }

                    else if(msg.has(PUBLISHERS)) {
                        // Publishers joining after this client are subscribed here, one listener
                        // each.
                        JSONArray list = msg.getJSONArray(PUBLISHERS);
                        for(int i=0; i<list.length(); i++) {
                            JSONObject pub = list.getJSONObject(i);
                            String feedid=pub.getString("id");
                            newRemoteFeed(feedid);
                        }
                    }
                    else if(msg.has("leaving")) {
                        String userId=msg.getString("leaving");
                        // The listener is closed before the command callback is told of the
                        // departure.
                        closeRemoteFeed(userId);
                        jansuCommand.leving(userId);
                    }
                    else if(msg.has("unpublished")) {
                        // One of the publishers has unpublished?
                        closeRemoteFeed(msg.getString("unpublished"));
                    }
                }

                // Hand any remote jsep to the publisher handle
                if(jsep != null) {
                    // Typically the server's answer to the configure offer, completing the
                    // publisher negotiation; it is skipped if an earlier step threw.
                    handle.handleRemoteJsep(new PluginHandleWebRTCCallbacks(null,jsep,false));
                }
            }catch (Exception e){
                // Any parsing or callback failure is logged and the rest of the message, including
                // the jsep step, is dropped.
                Log.e(SystemConst.LOG_TAG,e.getMessage(),e);
            }

        }

        @Override
        public void onLocalStream(MediaStream media) {
            if (userAttend != null) {
                // The local track is reported under participant, through the same callback used
                // for remote feeds.
                userAttend.useAttend(participant, handle.getPeerConnectionHelper().getLocalVideoTrack());
            }
        }

        @Override
        public void onRemoteStream(MediaStream media) {
            System.out.print("hello");
        }

        @Override
        public void onDataOpen(Object data) {

        }

        @Override
        public void onData(Object data) {

        }

        @Override
        public void onCleanup() {

        }

        @Override
        public JanusSupportedPluginPackages getPlugin() {
            return JanusSupportedPluginPackages.JANUS_VIDEO_ROOM;
        }

        @Override
        public void onDetached() {
            System.out.print("detach");
        }



    }

    /**
     * Builds the JanusServer with the session callbacks but does not connect; start() does that.
     */
    public VideoRoom(int roomid, String participant, ServerInfo trialInfo, IJanusCommand jansuCommand, WebrtcManager manager, IUserAttend userAttend) {
        this.roomid=roomid;
        this.participant = participant;
        this.trialInfo=trialInfo;
        this.jansuCommand=jansuCommand;
        janusServer = new JanusServer(new JanusGlobalCallbacks(), manager);

        this.userAttend = userAttend;
    }

    /**
     * Delegates to JanusServer and returns its result.
     */
    public boolean initializeMediaContext(Context context, boolean audio, boolean video, boolean console, EGLContext eglContext) {
        return janusServer.initializeMediaContext(context, audio, video, console, eglContext);
    }

    private void closeRemoteFeed(String id) {
        // remove() returns null for an unknown or already closed id, so repeated calls do nothing.
        JanusPluginHandle feedHandle = remoteFeeds.remove(id);
        if (feedHandle != null) {
            feedHandle.close();
        }
    }

    public void start() {
        // On success, JanusGlobalCallbacks.onSuccess attaches the publisher handle.
        janusServer.connect();
    }

    public void stop() {
        janusServer.Destroy();
    }

    public boolean isConnected() {
        return janusServer.isConnected();
    }

    /**
     * Sends a "msg" request whose payload is JSON text, the same form onMessage decodes; userId
     * "u1" yields {"type":"confirm","userId":"u1"}, and a null userId becomes the text "null".
     */
    public void sentRecordOkMessage(String userId) {

        try {
            JSONObject message = new JSONObject();
            JSONObject jsonObject2=new JSONObject();
            message.put("request",  "msg");
            message.put("room",roomid);
            JSONObject confirm=new JSONObject();
            confirm.put("type","confirm");
            confirm.put("userId",String.valueOf(userId));
            message.put("msg",confirm.toString());
            jsonObject2.put(MESSAGE, message);
            handle.sendMessage(new PluginHandleSendMessageCallbacks(jsonObject2));
        }catch (Exception e) {
        }
    }

    public void sendMessage(JSONObject message) {
        // The caller supplies the full body including the "message" wrapper; handle must already
        // be attached.
        handle.sendMessage(new PluginHandleSendMessageCallbacks(message));
    }

    /**
     * Sends {"message":{"request":"pause"}} when isolating and "resume" otherwise, with no room or
     * participant fields.
     */
    public void controlFeedsStream(boolean isIsolation) {
        try {
            JSONObject message = new JSONObject();
            JSONObject jsonObject2=new JSONObject();
            if (isIsolation) {
                message.put(REQUEST, "pause");
            } else {
                message.put(REQUEST, "resume");
            }
            jsonObject2.put(MESSAGE, message);
            handle.sendMessage(new PluginHandleSendMessageCallbacks(jsonObject2));
        } catch (Exception e) {
        }
    }

}
