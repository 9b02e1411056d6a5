/*
 * Data holder for one request's detail answer: code and msg, a SqxxBean, and a list of ClxxBean
 * files. fastjson fills it through the setters by key name and leaves null for absent keys;
 * DetailCallback treats a null sqxx as failure.
 */
package com.lanbenex.ssfw_business.jzcy.bean;

import java.util.List;

/** One file reading request: the application and its review (sqxx), the files granted (clxx). */
public class JzcyDetailsResponse {
    /**
     * Text, compared with "0" by the callbacks that read this answer.
     */
    private String code;
    private String msg;
    private SqxxBean sqxx;
    /**
     * DetailCallback does not check it.
     */
    private List<ClxxBean> clxx;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public SqxxBean getSqxx() {
        return sqxx;
    }

    public List<ClxxBean> getClxx() {
        return clxx;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSqxx(SqxxBean sqxx) {
        this.sqxx = sqxx;
    }

    public void setClxx(List<ClxxBean> clxx) {
        this.clxx = clxx;
    }

    /**
     * Holds six string fields kept exactly as sent, with no parsing or defaults, so absent ones
     * read as null.
     */
    public static class SqxxBean {
        private String sqrmc;
        private String sqrq;
        private String sqnr;
        private String scr;
        private String scrq;
        private String scyy;

        public String getSqrmc() {
            return sqrmc;
        }

        public String getSqrq() {
            return sqrq;
        }

        public String getSqnr() {
            return sqnr;
        }

        public String getScr() {
            return scr;
        }

        public String getScrq() {
            return scrq;
        }

        public String getScyy() {
            return scyy;
        }

        public void setSqrmc(String sqrmc) {
            this.sqrmc = sqrmc;
        }

        public void setSqrq(String sqrq) {
            this.sqrq = sqrq;
        }

        public void setSqnr(String sqnr) {
            this.sqnr = sqnr;
        }

        public void setScr(String scr) {
            this.scr = scr;
        }

        public void setScrq(String scrq) {
            this.scrq = scrq;
        }

        public void setScyy(String scyy) {
            this.scyy = scyy;
        }
    }

    /**
     * One granted file. DownloadCallback names the saved file after bt, so two files with the same
     * bt end up as one file on disk, and the later one overwrites the earlier.
     */
    public static class ClxxBean {
        private String clid;
        private String bt;
        private String scrq;

        public String getClid() {
            return clid;
        }

        public String getBt() {
            return bt;
        }

        public String getScrq() {
            return scrq;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public void setScrq(String scrq) {
            this.scrq = scrq;
        }
    }
}
