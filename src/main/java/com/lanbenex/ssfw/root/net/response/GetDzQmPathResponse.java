package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

/**
 * Answer of the ApiService call that returns it; its fields come with the screens that read it
 * (the user centre).
 */
public class GetDzQmPathResponse extends CommonResponse {

    /** the signature picture's path */
    private String data;

    public String getData() {
        return data;
    }
}
