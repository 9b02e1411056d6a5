package com.lanbenex.ssfw.root.net.request;

/**
 * Request body of the ApiService call that takes it; its fields come with the screens that fill it
 * (the user centre).
 */
public class GetDzQmPathRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
