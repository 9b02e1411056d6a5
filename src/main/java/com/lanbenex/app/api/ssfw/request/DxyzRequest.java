/*
 * Request bean holding the single string field sjhm, stored and returned as given with no checks.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class DxyzRequest extends BaseRequest {
    //手机号码
    private String sjhm;

    public String getSjhm() {
        return sjhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }
}
