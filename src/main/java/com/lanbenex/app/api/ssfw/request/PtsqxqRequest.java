/*
 * Request bean with three string fields, ftsyxh, lsh and xh, each behind a plain accessor pair;
 * values are stored as given, so unset fields stay null and no format is enforced.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class PtsqxqRequest extends BaseRequest {
    private String ftsyxh;
    //	流水号
    private String lsh;
    //	序号
    private String xh;

    public String getFtsyxh() {
        return ftsyxh;
    }

    public String getLsh() {
        return lsh;
    }

    public String getXh() {
        return xh;
    }

    public void setFtsyxh(String ftsyxh) {
        this.ftsyxh = ftsyxh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }
}
