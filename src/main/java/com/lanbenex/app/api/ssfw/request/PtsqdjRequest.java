/*
 * Request bean with nine string fields, each behind a plain getter and setter that neither checks
 * nor transforms its value. Unset fields stay null, and sqrq is plain text, so its date format is
 * fixed only by what the caller passes in.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

/**
 * ssfwApi的request
 */
public class PtsqdjRequest extends BaseRequest {
    /** 方体序号 */
    private String ftxh;
    /** 流水号 */
    private String lsh;
    /** 申请人身份证号码 */
    private String sfzhm;
    /** 申请人手机号 */
    private String sjhm;
    /**	申请内容 */
    private String sqnr;
    /**	申请人 */
    private String sqr;
    /** 申请日期 */
    private String sqrq;
    /**
     * Stored and returned exactly as given, like every other field here.
     */
    private String yxdz;
    /**	中止 */
    private String zz;

    public String getFtxh() {
        return ftxh;
    }

    public String getLsh() {
        return lsh;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getSqnr() {
        return sqnr;
    }

    public String getSqr() {
        return sqr;
    }

    /**
     * Returns the text set by setSqrq; nothing here parses or validates it as a date.
     */
    public String getSqrq() {
        return sqrq;
    }

    public String getYxdz() {
        return yxdz;
    }

    public String getZz() {
        return zz;
    }

    public void setFtxh(String ftxh) {
        this.ftxh = ftxh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setSqnr(String sqnr) {
        this.sqnr = sqnr;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    public void setSqrq(String sqrq) {
        this.sqrq = sqrq;
    }

    public void setYxdz(String yxdz) {
        this.yxdz = yxdz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }
}
