package com.lanbenex.ssfw.root.net.request;

/**
 * Request body of the ApiService call that takes it; its fields come with the screens that fill it
 * (the user centre).
 */
public class QrZhRequest {

    /** the phone whose account is asked for */
    private String mobilephone;

    public QrZhRequest(String mobilephone) {
        this.mobilephone = mobilephone;
    }
}
