package com.lanbenex.ssfw.root.net.request;

/**
 * Request body of the ApiService call that takes it; its fields come with the screens that fill it
 * (the user centre).
 */
public class ChangeSmRzZtRequest {

    private String id;
    private String name;
    private String zjNum;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZjNum(String zjNum) {
        this.zjNum = zjNum;
    }
}
