/*
 * Drives one subscriber handle on the Janus video room plugin through its whole setup. When the
 * handle is created, success stores it and sends the join message the subclass builds. An
 * "attached" reply carrying an offer then makes a receive-only answer, which is sent inside the
 * subclass's start message. When the remote stream arrives, its first video track is reported to
 * the event handler under the subscriber id. All of these share janusPluginHandle, so success or
 * onConnection must run before any message is sent.
 */
package com.elrotro.eden.gdjanusclient.api.impl;

import android.util.Log;

import com.elrotro.eden.gdjanusclient.api.IJanusEngineEventHanlder;
import com.elrotro.eden.gdjanusclient.api.ISendJanusMessage;
import com.elrotro.eden.gdjanusclient.janus.IJanusPluginCallbacks;
import com.elrotro.eden.gdjanusclient.janus.IPluginHandleWebRTCCallbacks;
import com.elrotro.eden.gdjanusclient.janus.JanusMediaConstraints;
import com.elrotro.eden.gdjanusclient.janus.JanusPluginHandle;
import com.elrotro.eden.gdjanusclient.janus.JanusSupportedPluginPackages;
import com.elrotro.eden.gdjanusclient.janus.PluginHandleSendMessageCallbacks;

import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.VideoTrack;

/**
* Subscriber的回调
*/
public abstract class JanusSubscriberCallbackImpl implements IJanusPluginCallbacks,ISubscriber,ISendJanusMessage{
    /**
     * Set by success or onConnection. Every sending path except sendJanusMessage dereferences it
     * without a null check, so it must be set before they run.
     */
    JanusPluginHandle janusPluginHandle;
    /**
     * Becomes true in success, once the plugin handle exists and the join has been sent.
     */
    volatile boolean isConnect = false;
    /**
     * Becomes true only when an "attached" event arrives with an offer; an "attached" without jsep
     * leaves it false.
     */
    volatile boolean isAttached = false;

    /**
     * May be null, in which case onRemoteStream only logs and reports nothing.
     */
    IJanusEngineEventHanlder janusEngineEventHanlder;

    /**
     * Supplies the room, feed and participant values for the join and start messages, and the id
     * passed to onJoinSuccess.
     */
    SubscriberInfo currentSubscriberInfo;

    public JanusSubscriberCallbackImpl(SubscriberInfo subscriberInfo, IJanusEngineEventHanlder janusEngineEventHanlder) {
        this.janusEngineEventHanlder = janusEngineEventHanlder;
        this.currentSubscriberInfo = subscriberInfo;
    }

    /**
    * 创建插件connection成功后,指定Publisher
    */
    @Override
    public void success(JanusPluginHandle handle) {
        // The handle has to be stored before sendSubscriber, because the join is sent through this
        // field.
        janusPluginHandle = handle;
        isConnect = true;
        sendSubscriber(currentSubscriberInfo);
    }

    @Override
    public void onMessage(JSONObject msg, JSONObject jsep) {
        try {
            // getString throws if the message has no "videoroom" key, and the catch below drops
            // such messages without any action.
            String videoEvent = msg.getString("videoroom");
            if (videoEvent.equals("attached")&&jsep!=null) {
                isAttached = true;
                dealWithJsep(jsep);
            }else if(videoEvent.equals("updated")){
                //nothing
            }
        }catch (Exception e){

        }
    }

    /**
    * 处理远端SDP,创建应答
    */
    private void dealWithJsep(final JSONObject remoteJseb){
        // createAnswer applies the remote offer from getJsep with the constraints from getMedia.
        // On success, the local answer is wrapped by getStartSigaling and sent back on the same
        // handle.
        janusPluginHandle.createAnswer(new IPluginHandleWebRTCCallbacks() {
            @Override
            public void onSuccess(JSONObject jsep) {
                try {
                    janusPluginHandle.sendMessage(new PluginHandleSendMessageCallbacks(getStartSigaling(currentSubscriberInfo,jsep)));
                }catch (Exception e){

                }

            }

            @Override
            public void onCallbackError(String error) {
            }

            @Override
            public JSONObject getJsep() {

                return remoteJseb;
            }

            @Override
            public JanusMediaConstraints getMedia() {
                // The constraints are receive-only: audio and video are received, sending audio is
                // off and video is left null.
                JanusMediaConstraints janusMediaConstraints = new JanusMediaConstraints();
                janusMediaConstraints.setVideo(null);
                janusMediaConstraints.setRecvAudio(true);
                janusMediaConstraints.setRecvVideo(true);
                janusMediaConstraints.setSendAudio(false);
                return janusMediaConstraints;
            }

            @Override
            public Boolean getTrickle() {
                return true;
            }
        });
    }

    @Override
    public void onRemoteStream(MediaStream stream) {
        Log.d("janusclient_biz", "onRemoteStream: "+stream.getId());
        if(janusEngineEventHanlder != null){
            List<VideoTrack> videoTracks = stream.videoTracks;
            for(VideoTrack videoTrack: videoTracks){
                Log.d("janusclient_biz","onRemoteStream: "+videoTrack.id() + ":" +stream.videoTracks.size());
            }
            // Only the first video track of the stream (null if it has none) is passed on, keyed by the subscriber id.
            janusEngineEventHanlder.onJoinSuccess(currentSubscriberInfo.getSubscriberId(),videoTracks.isEmpty() ? null : videoTracks.get(0));
        }
    }

    @Override
    public void onLocalStream(MediaStream stream) {
        //do nothing;
    }

    @Override
    public void onDetached() {
        Log.d("janusclient_biz","onDetached: .");
        // Detaching closes the handle, so any later send on it goes to a closed handle.
        janusPluginHandle.close();
    }

    @Override
    public void onCleanup() {


    }

    @Override
    public void onConnection(JanusPluginHandle janusPluginHandle) {
        // Replaces any handle stored earlier by success.
        this.janusPluginHandle = janusPluginHandle;
    }

    /**
    * 支持的插件包
    */
    @Override
    public JanusSupportedPluginPackages getPlugin() {
        // Makes the handle attach to the video room plugin, which is what the "videoroom" events
        // in onMessage come from.
        return JanusSupportedPluginPackages.JANUS_VIDEO_ROOM;
    }

    @Override
    public void onCallbackError(String s) {
        Log.d("janusclient_biz","onCallbackError: "+s);
    }

    @Override
    public void onDataOpen(Object o) {
        //nothing
    }

    @Override
    public void onData(Object o) {
        //nothing
    }


    @Override
    public void subscriber(SubscriberInfo subscriberInfo) {
        //nothing
    }

    @Override
    public void subscriber(List<SubscriberInfo> subscriberInfo) {
        //nothing
    }

    private void sendSubscriber(final SubscriberInfo subscriberInfo){
        sendJoinSubscriber(subscriberInfo);
    }

    /**
     * Errors from building the join, such as a non-numeric room id or a JSONException, are caught
     * here and only logged.
     */
    private void sendJoinSubscriber(final SubscriberInfo subscriberInfo){
        try {
            janusPluginHandle.sendMessage(new PluginHandleSendMessageCallbacks(getJoinSigalling(subscriberInfo)));
        }catch (Exception e){
            Log.d("janusclient_biz","sendSubscriber: "+e.getMessage());
        }

    }
    public static final String MESSAGE = "message";
    public static final String REQUEST = "request";
    /**
     * Sends {"message":{"request":"subscribe","streams":streams}}, with streams passed as a plain
     * string rather than as a JSON array.
     */
    private void sendSubscriber(String streams){
        JSONObject requets = new JSONObject();
        JSONObject msg =new JSONObject();
        try {
            requets.put(REQUEST,"subscribe");
            requets.put("streams",streams);
            msg.put(MESSAGE,requets);
            janusPluginHandle.sendMessage(new PluginHandleSendMessageCallbacks(msg));
        }catch (JSONException e){
            Log.d("janusclient_biz","sendSubscriber: "+e.getMessage());
        }
    }

    /**
     * Adds two entries per subscriber, audio with mid "1" first and then video with mid "0". For
     * subscribers A and B the result is [A/1, A/0, B/1, B/0]; an empty collection gives an empty
     * array.
     */
    private JSONArray getFeedsString(Collection<SubscriberInfo> subscribers) throws JSONException{
        JSONArray ret = new JSONArray();
        for(SubscriberInfo subscriberInfo:subscribers){
            JSONObject videoParam = new JSONObject();
            videoParam.put("feed",subscriberInfo.getSubscriberId());
            videoParam.put("mid","0");

            JSONObject audioParam = new JSONObject();
            audioParam.put("feed",subscriberInfo.getSubscriberId());
            audioParam.put("mid","1");

            ret.put(audioParam);
            ret.put(videoParam);

        }
        return ret;
    }

    /**
     * Builds the message that carries the local answer under "jsep". It is called from
     * createAnswer's success callback.
     */
    abstract JSONObject getStartSigaling(SubscriberInfo subscriberInfo,JSONObject jsep) throws JSONException;

    /**
     * Builds the first message sent after the handle is created.
     */
    abstract JSONObject getJoinSigalling(SubscriberInfo subscriberInfo) throws JSONException;

    @Override
    public void sendJanusMessage(JSONObject msg){
        // Before a handle exists, the message is silently not sent.
        if(null!= janusPluginHandle) {
            janusPluginHandle.sendMessage(new PluginHandleSendMessageCallbacks(msg));
        }
    }
}
