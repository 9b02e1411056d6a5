/*
 * An immutable set of three strings: the room, the publisher feed being subscribed to, and the
 * subscribing participant. They are set once in the constructor and read through getters.
 * ISubscriber takes one of these or a list of them.
 */
package com.elrotro.eden.gdjanusclient.api.impl;

/**
 * One subscription: the room, the publisher's feed id and the subscribing participant.
 */
public class SubscriberInfo {
    private final String roomId;
    private final String subscriberId;
    private final String participantId;

    public SubscriberInfo(String roomId, String subscriberId, String participantId) {
        this.roomId = roomId;
        this.subscriberId = subscriberId;
        this.participantId = participantId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getParticipantId() {
        return participantId;
    }
}
