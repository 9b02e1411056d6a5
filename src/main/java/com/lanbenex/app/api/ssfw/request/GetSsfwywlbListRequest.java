/*
 * Request bean with four string fields, all stored and returned as given. pagerows and postion are
 * strings, not numbers, and postion keeps that spelling in both field and accessors; nothing is
 * defaulted, so unset fields remain null.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class GetSsfwywlbListRequest extends BaseRequest {
    //	流水号
    private String lsh;
    //	获取记录数
    private String pagerows;
    /**
     * 位置
     */
    private String postion;
    //	证件号码
    private String zjhm;

    public String getLsh() {
        return lsh;
    }

    public String getPagerows() {
        return pagerows;
    }

    public String getPostion() {
        return postion;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public void setPagerows(String pagerows) {
        this.pagerows = pagerows;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
