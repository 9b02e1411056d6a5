package com.welterex.boundary;

import java.util.Map;

/** The gateway's answer: code "0000" on success, else the message; the data of the call. */
public class Resp {

    private String code;

    private String message;

    private Map<String, Object> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
