package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

/**
 * Answer of the ApiService call that returns it; its fields come with the screens that read it
 * (the user centre).
 */
public class LoginResponse extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** the login's token */
    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
