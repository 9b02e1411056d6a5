package com.lanbenex.ssfw.root.net.request;

/**
 * Request body of the ApiService call that takes it; its fields come with the screens that fill it
 * (the user centre).
 */
public class ChangeYhSfRequest {

    private String id;
    private String code;

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
