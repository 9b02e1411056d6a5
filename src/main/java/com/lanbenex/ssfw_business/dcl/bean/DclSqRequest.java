/*
 * Holds an investigation order application as plain string fields plus the list of uploaded
 * materials, each with a getter and setter pair. Nothing here checks or defaults a value, so every
 * field stays null until set. The nested ClxxBean carries the fields of each material.
 */
package com.lanbenex.ssfw_business.dcl.bean;

import java.util.List;

/**
 * An application for an investigation order (/app/ResearchApply_Ls), sent as JSON: the case, the
 * person to be investigated, what is to be investigated, the applicant and the uploaded materials.
 */
public class DclSqRequest {
    /**
     * Every scalar field is a String, so dates and numbers travel as text in whatever form the
     * caller sets.
     */
    private String lsh;
    private String ah;
    private String sjly;
    private String bsqr;
    private String czxx;
    private String djr;
    private String djrxm;
    private String sqdcsx;
    private String sqjsrq;
    private String sqksrq;
    private String sqr;
    private String xh;
    private String zt;
    /**
     * The setter stores the list it is given rather than a copy, so later changes to that list
     * show up here.
     */
    private List<ClxxBean> clxx;

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getSjly() {
        return sjly;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public String getBsqr() {
        return bsqr;
    }

    public void setBsqr(String bsqr) {
        this.bsqr = bsqr;
    }

    public String getCzxx() {
        return czxx;
    }

    public void setCzxx(String czxx) {
        this.czxx = czxx;
    }

    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    public String getDjrxm() {
        return djrxm;
    }

    public void setDjrxm(String djrxm) {
        this.djrxm = djrxm;
    }

    public String getSqdcsx() {
        return sqdcsx;
    }

    public void setSqdcsx(String sqdcsx) {
        this.sqdcsx = sqdcsx;
    }

    public String getSqjsrq() {
        return sqjsrq;
    }

    public void setSqjsrq(String sqjsrq) {
        this.sqjsrq = sqjsrq;
    }

    public String getSqksrq() {
        return sqksrq;
    }

    public void setSqksrq(String sqksrq) {
        this.sqksrq = sqksrq;
    }

    public String getSqr() {
        return sqr;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public List<ClxxBean> getClxx() {
        return clxx;
    }

    public void setClxx(List<ClxxBean> clxx) {
        this.clxx = clxx;
    }

    /** One uploaded material: its stored id, file name and category. */
    public static class ClxxBean {
        /**
         * Set from the clid in the upload reply's data. An upload whose reply has no data never
         * produces a ClxxBean.
         */
        private String clid;
        /**
         * Only the last path segment of the local file, via File.getName. For example,
         * /sdcard/a/report.pdf becomes report.pdf.
         */
        private String wjmc;
        /**
         * The category field's tag turned into text with String.valueOf. The same field is read
         * for each upload, so one category applies to every material of an application.
         */
        private String cllb;

        public String getClid() {
            return clid;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public String getWjmc() {
            return wjmc;
        }

        public void setWjmc(String wjmc) {
            this.wjmc = wjmc;
        }

        public String getCllb() {
            return cllb;
        }

        public void setCllb(String cllb) {
            this.cllb = cllb;
        }
    }
}
