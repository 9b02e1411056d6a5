/*
 * Builds the two video room messages for subscribing as a "listener" to a single publisher feed.
 * The join names the room, the feed and the participant. The start repeats the room and
 * participant and carries the local answer under "jsep".
 */
package com.elrotro.eden.gdjanusclient.api.impl;

import com.elrotro.eden.gdjanusclient.api.IJanusEngineEventHanlder;

import org.json.JSONException;
import org.json.JSONObject;

public class JanusSubscriberV1Impl extends JanusSubscriberCallbackImpl{

    public JanusSubscriberV1Impl(SubscriberInfo subscriberInfo, IJanusEngineEventHanlder janusEngineEventHanlder) {
        super(subscriberInfo, janusEngineEventHanlder);
    }

    @Override
    JSONObject getStartSigaling(SubscriberInfo subscriberInfo,JSONObject jsep) throws JSONException {
        JSONObject ret = new JSONObject();
        JSONObject paramContent = new JSONObject();

        paramContent.put(REQUEST,"start");
        // The room id is parsed as an integer. A non-numeric id throws NumberFormatException
        // instead of JSONException, and that exception reaches the caller's catch.
        paramContent.put("room",Integer.valueOf(subscriberInfo.getRoomId()));
        paramContent.put("participant",subscriberInfo.getParticipantId());
        ret.put(MESSAGE,paramContent);
        ret.put("jsep",jsep);
        return ret;
    }

    @Override
    JSONObject getJoinSigalling(SubscriberInfo subscriberInfo) throws JSONException {
        JSONObject paramContent = new JSONObject();
        JSONObject ret = new JSONObject();
        paramContent.put(REQUEST,"join");
        paramContent.put("room",Integer.valueOf(subscriberInfo.getRoomId()));
        // The listener join names one publisher through "feed", rather than through a streams
        // list.
        paramContent.put("ptype","listener");
        paramContent.put("feed",subscriberInfo.getSubscriberId());
        paramContent.put("participant",subscriberInfo.getParticipantId());
        ret.put(MESSAGE,paramContent);
        return ret;
    }

}
