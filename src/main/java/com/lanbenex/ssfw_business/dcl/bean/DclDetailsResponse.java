/*
 * Holds a parsed response made of a code, a message and a list of BqxxBean records. Each record
 * has string fields, an int xh, and a nested list of FjclBean records with six string fields. The
 * beans use plain getter and setter pairs, the shape a JSON mapper such as the fastjson library
 * used by the application screen can fill or write. The class has no logic of its own.
 */
package com.lanbenex.ssfw_business.dcl.bean;

import java.util.List;

/**
 * Unlike DclListResponse, this class does not implement Serializable, so it cannot be put into an
 * Intent extra as a Serializable.
 */
public class DclDetailsResponse {

    private String code;
    private String msg;
    /**
     * Stays null when the response has no bqxx key, so readers must null-check getBqxx before
     * iterating.
     */
    private List<BqxxBean> bqxx;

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

    public List<BqxxBean> getBqxx() {
        return bqxx;
    }

    public void setBqxx(List<BqxxBean> bqxx) {
        this.bqxx = bqxx;
    }

    /**
     * Shares fourteen keys with DclListResponse.ResearchlistBean, from ah through zt and including
     * the int xh. It also has sfsy, syqk, syrq and fjcl, which the list entry lacks. Several
     * names, such as lsh, ah, djr, djrxm, sqdcsx and sqr, match fields that the application screen
     * sets on DclSqRequest.
     */
    public static class BqxxBean {

        private String ah;
        private String ahdm;
        private String djr;
        private String djrxm;
        private String djsj;
        private String fydm;
        private String jsdcr;
        private String lsh;
        private String sfsy;
        private String sqdcsx;
        private String sqjsrq;
        private String sqksrq;
        private String sqr;
        private String syqk;
        private String syrq;
        /**
         * Declared as a primitive int, so a missing xh reads as 0 rather than null, and a value
         * that is not numeric cannot be stored here.
         */
        private int xh;
        private String zt;
        /**
         * Like bqxx, stays null when absent, so callers must null-check getFjcl as well as the
         * outer list.
         */
        private List<FjclBean> fjcl;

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

        public String getDjsj() {
            return djsj;
        }

        public void setDjsj(String djsj) {
            this.djsj = djsj;
        }

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public String getJsdcr() {
            return jsdcr;
        }

        public void setJsdcr(String jsdcr) {
            this.jsdcr = jsdcr;
        }

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public String getSfsy() {
            return sfsy;
        }

        public void setSfsy(String sfsy) {
            this.sfsy = sfsy;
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

        public String getSyqk() {
            return syqk;
        }

        public void setSyqk(String syqk) {
            this.syqk = syqk;
        }

        public String getSyrq() {
            return syrq;
        }

        public void setSyrq(String syrq) {
            this.syrq = syrq;
        }

        public int getXh() {
            return xh;
        }

        public void setXh(int xh) {
            this.xh = xh;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public List<FjclBean> getFjcl() {
            return fjcl;
        }

        public void setFjcl(List<FjclBean> fjcl) {
            this.fjcl = fjcl;
        }

        /**
         * Every field is a String, so any number or time value arrives as text and is left for
         * callers to parse.
         */
        public static class FjclBean {

            private String cllb;
            private String scr;
            private String scsj;
            private String uuid;
            private String wjgs;
            private String wjmc;

            public String getCllb() {
                return cllb;
            }

            public void setCllb(String cllb) {
                this.cllb = cllb;
            }

            public String getScr() {
                return scr;
            }

            public void setScr(String scr) {
                this.scr = scr;
            }

            public String getScsj() {
                return scsj;
            }

            public void setScsj(String scsj) {
                this.scsj = scsj;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getWjgs() {
                return wjgs;
            }

            public void setWjgs(String wjgs) {
                this.wjgs = wjgs;
            }

            public String getWjmc() {
                return wjmc;
            }

            public void setWjmc(String wjmc) {
                this.wjmc = wjmc;
            }
        }
    }
}
