package com.welterex.client.enums;

/** The kind of a text message, sent as its type code. */
public enum SmsType {
    NORMAL("1");

    private final String type;

    SmsType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
