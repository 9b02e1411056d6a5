/*
 * A mutable holder for one recognised sentence: its id, its text, the speaker's role and name, and
 * a time kept as a long. SpeechFragment receives lists of these. Reference fields stay null and
 * the time stays 0 until their setters run.
 */
package com.elrotro.eden.gdjanusclient.app.model;

/**
 * One recognised sentence: who said it, when, and its text.
 */
public class AlinRecordBean {
    private String id;
    private String text;
    private String role;
    private String name;
    private long alinTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAlinTime() {
        return alinTime;
    }

    public void setAlinTime(long alinTime) {
        this.alinTime = alinTime;
    }
}
