package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

/**
 * Answer of the ApiService call that returns it; its fields come with the screens that read it
 * (the user centre).
 */
public class CheckYzmResponse extends CommonResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        // "0": the code is right
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
