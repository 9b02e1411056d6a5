package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

/**
 * Answer of the ApiService call that returns it; its fields come with the screens that read it
 * (the user centre).
 */
public class RegisterAccountResponse extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** the account made */
    public static class DataBean {
        private String accountId;

        public String getAccountId() {
            return accountId;
        }
    }
}
