/*
 * Request bean with five string fields and constants for values of zt. The codes ZT_WD and ZT_YD
 * each pair with a _NAME label constant, while zt itself accepts any string.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class GetXxtxListRequest extends BaseRequest {
    public static final String DM_LIST_SSSWXX = "03";
    //	未读
    public static final String ZT_WD = "0";
    /**
     * Label kept beside its code so display text and request value sit together; nothing in this
     * class converts between them.
     */
    public static final String ZT_WD_NAME = "未读";
    //	已读
    public static final String ZT_YD = "1";
    public static final String ZT_YD_NAME = "已读";

    //	获取记录数
    private String pagerows;
    /**
     * 位置
     */
    private String position;
    //	信息类型
    private String xxlx;
    //	证件号码
    private String zjhm;
    //	状态	0为未读，1为已读
    private String zt;

    public String getPagerows() {
        return pagerows;
    }

    public String getPosition() {
        return position;
    }

    public String getXxlx() {
        return xxlx;
    }

    public String getZjhm() {
        return zjhm;
    }

    /**
     * Returns the raw string; nothing ties it to ZT_WD or ZT_YD, so any other value passes through
     * unchanged.
     */
    public String getZt() {
        return zt;
    }

    public void setPagerows(String pagerows) {
        this.pagerows = pagerows;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setXxlx(String xxlx) {
        this.xxlx = xxlx;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
