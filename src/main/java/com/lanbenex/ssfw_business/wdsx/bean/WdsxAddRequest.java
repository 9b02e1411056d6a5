/*
 * Carries the eight string fields of a request to add an item, each with a plain getter and
 * setter; nothing is validated or defaulted, so any field never set stays null.
 */
package com.lanbenex.ssfw_business.wdsx.bean;

/**
 * 我的事项新增请求参数
 */
public class WdsxAddRequest {

    private String djr;
    private String sxnr;
    private String djrxm;
    private String sxrq;
    private String sxsj;
    private String sfzh;
    private String cid;
    private String fydm;

    public String getCid() {
        return cid;
    }

    public String getDjr() {
        return djr;
    }

    public String getDjrxm() {
        return djrxm;
    }

    public String getFydm() {
        return fydm;
    }

    public String getSfzh() {
        return sfzh;
    }

    public String getSxnr() {
        return sxnr;
    }

    public String getSxrq() {
        return sxrq;
    }

    public String getSxsj() {
        return sxsj;
    }

    /**
     * Setters store the given value as is, with no trimming or null check, so cid and fydm hold
     * only what a caller sets and are not filled from AppConfig here.
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    public void setDjrxm(String djrxm) {
        this.djrxm = djrxm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public void setSxnr(String sxnr) {
        this.sxnr = sxnr;
    }

    public void setSxrq(String sxrq) {
        this.sxrq = sxrq;
    }

    public void setSxsj(String sxsj) {
        this.sxsj = sxsj;
    }
}
