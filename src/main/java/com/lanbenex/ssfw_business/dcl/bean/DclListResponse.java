/*
 * Holds a parsed list response with a code, a message, an int amout and a list of ResearchlistBean
 * records. Both the outer class and the nested class implement Serializable, so a whole response
 * or a single record can be passed between screens as an Intent extra. Each record is a plain
 * getter and setter bean with string fields and one int xh.
 */
package com.lanbenex.ssfw_business.dcl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the whole object graph, so the nested ResearchlistBean must stay
 * Serializable too. Any field type added here must be serializable as well, or writing it will
 * fail.
 */
public class DclListResponse implements Serializable {

    private String code;
    private String msg;
    /**
     * A primitive int, so a response without this key reads as 0, not as null.
     */
    private int amout;
    /**
     * Stays null when absent, so check getResearchlist before iterating. An empty list and a
     * missing key need to be told apart.
     */
    private List<ResearchlistBean> researchlist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getAmout() {
        return amout;
    }

    public void setAmout(int amout) {
        this.amout = amout;
    }

    public List<ResearchlistBean> getResearchlist() {
        return researchlist;
    }

    public void setResearchlist(List<ResearchlistBean> researchlist) {
        this.researchlist = researchlist;
    }

    /**
     * Has fymc, sfcq, sfsd and qfr, which DclDetailsResponse.BqxxBean lacks. It lacks that bean's
     * sfsy, syqk, syrq and fjcl, so a record from this list does not hold the nested file list.
     */
    public static class ResearchlistBean implements Serializable {

        private String ah;
        private String ahdm;
        private String jsdcr;
        private String fydm;
        private String fymc;
        private String sqksrq;
        private String sqjsrq;
        private String sqr;
        private String zt;
        private String sfcq;
        private String djr;
        private String djrxm;
        private String lsh;
        private String sfsd;
        private String djsj;
        private String qfr;
        private String sqdcsx;
        /**
         * Like amout, defaults to 0 when absent.
         */
        private int xh;

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getAhdm() {
            return ahdm;
        }

        public void setAhdm(String ahdm) {
            this.ahdm = ahdm;
        }

        public String getJsdcr() {
            return jsdcr;
        }

        public void setJsdcr(String jsdcr) {
            this.jsdcr = jsdcr;
        }

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public String getSqksrq() {
            return sqksrq;
        }

        public void setSqksrq(String sqksrq) {
            this.sqksrq = sqksrq;
        }

        public String getSqjsrq() {
            return sqjsrq;
        }

        public void setSqjsrq(String sqjsrq) {
            this.sqjsrq = sqjsrq;
        }

        public String getSqr() {
            return sqr;
        }

        public void setSqr(String sqr) {
            this.sqr = sqr;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getSfcq() {
            return sfcq;
        }

        public void setSfcq(String sfcq) {
            this.sfcq = sfcq;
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

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public String getSfsd() {
            return sfsd;
        }

        public void setSfsd(String sfsd) {
            this.sfsd = sfsd;
        }

        public String getDjsj() {
            return djsj;
        }

        public void setDjsj(String djsj) {
            this.djsj = djsj;
        }

        public String getQfr() {
            return qfr;
        }

        public void setQfr(String qfr) {
            this.qfr = qfr;
        }

        public String getSqdcsx() {
            return sqdcsx;
        }

        public void setSqdcsx(String sqdcsx) {
            this.sqdcsx = sqdcsx;
        }

        public int getXh() {
            return xh;
        }

        public void setXh(int xh) {
            this.xh = xh;
        }


        public String getFymc() {
            return fymc;
        }

        public void setFymc(String fymc) {
            this.fymc = fymc;
        }
    }
}
