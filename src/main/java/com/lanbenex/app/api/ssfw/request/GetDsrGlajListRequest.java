/*
 * Request bean with eleven string fields for a list query, plus constants that give each zt code a
 * matching display label. Every field, including the count-like pagerows and position, is a String
 * behind a plain getter and setter that neither checks nor converts it. Any format or range rule
 * must therefore be applied by the caller before setting, and fields never set stay null.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class GetDsrGlajListRequest extends BaseRequest {
    /**
     * Each code constant has a _NAME partner holding its label; nothing here links the two, so a
     * caller turning a zt value into a label must compare it with the code constants itself.
     */
    public static final String ZT_JA = "800";
    public static final String ZT_JA_NAME = "结案";
    public static final String ZT_SL = "500";
    public static final String ZT_SL_NAME = "审理";

    /**
     * 案号
     */
    private String ah;
    /**
     * 案件类别
     */
    private String ajlb;
    /**
     * 查询姓名
     */
    private String cxxm;
    /**
     * 当事人
     */
    private String dsr;
    /**
     * 年度
     */
    private String nd;
    /**
     * 获取记录数
     */
    private String pagerows;
    /**
     * 位置
     */
    private String position;
    /**
     * 受理法院
     */
    private String slfy;
    /**
     * 证件号码
     */
    private String zjhm;
    /**
     * 状态
     */
    private String zt;
    /**
     * 总天数
     */
    private String zts;

    public String getAh() {
        return ah;
    }

    public String getAjlb() {
        return ajlb;
    }

    public String getCxxm() {
        return cxxm;
    }

    public String getDsr() {
        return dsr;
    }

    public String getNd() {
        return nd;
    }

    /**
     * Returned exactly as set; no parsing happens here, so a value such as "20" stays text and a
     * non-numeric value is not rejected.
     */
    public String getPagerows() {
        return pagerows;
    }

    public String getPosition() {
        return position;
    }

    public String getSlfy() {
        return slfy;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZt() {
        return zt;
    }

    public String getZts() {
        return zts;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public void setAjlb(String ajlb) {
        this.ajlb = ajlb;
    }

    public void setCxxm(String cxxm) {
        this.cxxm = cxxm;
    }

    public void setDsr(String dsr) {
        this.dsr = dsr;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public void setPagerows(String pagerows) {
        this.pagerows = pagerows;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSlfy(String slfy) {
        this.slfy = slfy;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public void setZts(String zts) {
        this.zts = zts;
    }
}
