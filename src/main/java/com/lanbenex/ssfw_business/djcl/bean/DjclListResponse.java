/*
 * Holds one parsed response of the submitted materials list as plain fields: a result code, a
 * message and a list of DataBean entries. Each entry has sixteen String fields with matching
 * getters and setters. No method checks or converts a value, so anything missing from the source
 * stays null.
 */
package com.lanbenex.ssfw_business.djcl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the submitted materials list (/service/clzjcx): code "0", data the materials.
 */
public class DjclListResponse {
    /**
     * Kept as a String, so a status has to be compared as text, for example "0".equals(getCode()),
     * not as a number.
     */
    private String code;
    private String msg;
    /**
     * Null when the response carries no data. setData stores the list it is given, not a copy, so
     * later changes to that list show through getData.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One submitted material with its case and how the court handled it. */
    public static class DataBean implements Serializable {
        /**
         * Every field of an entry is a String, so nothing is parsed or range-checked here and a
         * malformed value passes through unchanged. Because all fields are Strings, which are
         * themselves Serializable, a whole entry can be put into an Intent extra or Bundle as one
         * object.
         */
        private String ah;
        private String fydm;
        private String tjrq;
        private String dsrmc;
        private String zt;
        private String lsh;
        private String cbrxm;
        private String cbbm;
        private String jsr;
        private String jsrq;
        private String clmc;
        private String cllbmc;
        private String clpc;
        private String clclyj;
        private String clclqk;
        /**
         * Like the other fields, clid has no default and stays null until a setter or the parser
         * fills it.
         */
        private String clid;

        /**
         * Each getter returns the stored reference as is, so callers must expect null for any
         * field the source left out.
         */
        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public String getTjrq() {
            return tjrq;
        }

        public void setTjrq(String tjrq) {
            this.tjrq = tjrq;
        }

        public String getDsrmc() {
            return dsrmc;
        }

        public void setDsrmc(String dsrmc) {
            this.dsrmc = dsrmc;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public String getCbrxm() {
            return cbrxm;
        }

        public void setCbrxm(String cbrxm) {
            this.cbrxm = cbrxm;
        }

        public String getCbbm() {
            return cbbm;
        }

        public void setCbbm(String cbbm) {
            this.cbbm = cbbm;
        }

        public String getJsr() {
            return jsr;
        }

        public void setJsr(String jsr) {
            this.jsr = jsr;
        }

        public String getJsrq() {
            return jsrq;
        }

        public void setJsrq(String jsrq) {
            this.jsrq = jsrq;
        }

        public String getClmc() {
            return clmc;
        }

        public void setClmc(String clmc) {
            this.clmc = clmc;
        }

        public String getCllbmc() {
            return cllbmc;
        }

        public void setCllbmc(String cllbmc) {
            this.cllbmc = cllbmc;
        }

        public String getClpc() {
            return clpc;
        }

        public void setClpc(String clpc) {
            this.clpc = clpc;
        }

        public String getClclyj() {
            return clclyj;
        }

        public void setClclyj(String clclyj) {
            this.clclyj = clclyj;
        }

        public String getClclqk() {
            return clclqk;
        }

        public void setClclqk(String clclqk) {
            this.clclqk = clclqk;
        }

        public String getClid() {
            return clid;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }
    }
}
