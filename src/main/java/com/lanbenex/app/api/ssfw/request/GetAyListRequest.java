/*
 * Request bean with one field, lb, meant to hold LB_MS or LB_ZX; the setter stores any string
 * unchecked, so other values pass through.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class GetAyListRequest extends BaseRequest {

    //  民事
    public static final String LB_MS = "2";
    //	执行
    public static final String LB_ZX = "8";

    /**
     * 	案件类别	2:民事、8:执行
     */
    private String lb;

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }
}
