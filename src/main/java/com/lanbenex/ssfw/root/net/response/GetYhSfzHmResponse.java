package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

/**
 * Answer of the ApiService call that returns it; its fields come with the screens that read it
 * (the user centre).
 */
public class GetYhSfzHmResponse extends CommonResponse {

    /** the user's id card number */
    private String data;

    public String getData() {
        return data;
    }
}
