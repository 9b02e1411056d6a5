/*
 * Builds the video room messages for joining as a "subscriber" that names streams explicitly. The
 * join lists the publisher's audio and video streams by mid. The start carries only the room and
 * the local answer under "jsep", with no participant.
 */
package com.elrotro.eden.gdjanusclient.api.impl;

import com.elrotro.eden.gdjanusclient.api.IJanusEngineEventHanlder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JanusSubscriberV2Impl extends JanusSubscriberCallbackImpl {

    public JanusSubscriberV2Impl(SubscriberInfo subscriberInfo, IJanusEngineEventHanlder janusEngineEventHanlder) {
        super(subscriberInfo, janusEngineEventHanlder);
    }

    @Override
    JSONObject getStartSigaling(SubscriberInfo subscriberInfo,JSONObject jsep) throws JSONException {
        JSONObject ret = new JSONObject();
        JSONObject paramContent = new JSONObject();

        paramContent.put(REQUEST,"start");
        paramContent.put("room",Integer.valueOf(subscriberInfo.getRoomId()));
        ret.put(MESSAGE,paramContent);
        ret.put("jsep",jsep);

        return ret;
    }

    @Override
    JSONObject getJoinSigalling(SubscriberInfo subscriberInfo) throws JSONException {
        // The streams array holds two entries for the one feed, audio first and then video.
        JSONArray subSpport = getFeedString(subscriberInfo.getSubscriberId());
        JSONObject paramContent = new JSONObject();
        JSONObject ret = new JSONObject();

        paramContent.put(REQUEST,"join");
        // Integer.valueOf throws NumberFormatException for a non-numeric room id, and that
        // exception is not covered by the declared JSONException.
        paramContent.put("room",Integer.valueOf(subscriberInfo.getRoomId()));
        paramContent.put("ptype","subscriber");
        paramContent.put("streams",subSpport);

        ret.put(MESSAGE,paramContent);
        return ret;
    }

    /**
     * Returns [{feed:id, mid:"1"}, {feed:id, mid:"0"}]. Audio is mid "1" and video is mid "0", in
     * the same order that getFeedsString in the base class produces.
     */
    private JSONArray getFeedString(String subscriberId) throws JSONException{
        String videoMid = "0";
        String audioMid = "1";

        JSONArray ret = new JSONArray();
        JSONObject audioParam = new JSONObject();
        audioParam.put("feed",subscriberId);
        audioParam.put("mid",audioMid);

        JSONObject videoParam = new JSONObject();
        videoParam.put("feed",subscriberId);
        videoParam.put("mid",videoMid);

        ret.put(audioParam);
        ret.put(videoParam);

        return ret;
    }

}
