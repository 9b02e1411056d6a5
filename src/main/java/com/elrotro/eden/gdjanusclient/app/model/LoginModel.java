package com.elrotro.eden.gdjanusclient.app.model;

/**
 * What the trial-code login answers: the token that the trial calls send as tk, the room and the
 * user it joins as.
 */
public class LoginModel {
    private String token;
    private String roomId;
    private String userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
