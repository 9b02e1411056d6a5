/*
 * Request bean holding the single string field wslabh, stored and returned as given with no
 * checks.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class SsfwhqgaxxRequest extends BaseRequest {
    private String wslabh;

    public String getWslabh() {
        return wslabh;
    }

    public void setWslabh(String wslabh) {
        this.wslabh = wslabh;
    }
}
