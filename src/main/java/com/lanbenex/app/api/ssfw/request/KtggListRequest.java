/*
 * Request bean with five unchecked string fields. ktrq1 and ktrq2 are stored as text and never
 * compared here, so a start later than the end, or any date format, reaches the receiver
 * unchanged, and either bound may stay null.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class KtggListRequest extends BaseRequest {
    //	案号
    private String ah;
    /**
     * 开庭日期（起）
     */
    private String ktrq1;
    //	开庭日期（止）
    private String ktrq2;
    //	获取记录数
    private String pagerows;
    //	位置
    private String postion;

    public String getAh() {
        return ah;
    }

    public String getKtrq1() {
        return ktrq1;
    }

    public String getKtrq2() {
        return ktrq2;
    }

    public String getPagerows() {
        return pagerows;
    }

    public String getPostion() {
        return postion;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public void setKtrq1(String ktrq1) {
        this.ktrq1 = ktrq1;
    }

    public void setKtrq2(String ktrq2) {
        this.ktrq2 = ktrq2;
    }

    public void setPagerows(String pagerows) {
        this.pagerows = pagerows;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }
}
