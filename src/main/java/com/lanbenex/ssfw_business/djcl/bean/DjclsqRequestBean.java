/*
 * Plain data holder for one request: twelve fields, eleven strings and one list, each read and
 * written through a getter and setter with no checks or conversion. The list holds ClxxBean
 * entries, and each entry carries four more string fields. Every field starts as null and stays
 * null until its setter runs, so code that reads a field must allow for a value that was never
 * set.
 */
package com.lanbenex.ssfw_business.djcl.bean;

import java.util.List;

public class DjclsqRequestBean {

    private String bz;
    private String cid;
    /**
     * The list reference is stored and returned as given, not copied. Changes a caller makes to
     * that list after setting it therefore show through getClxx, and the list may be null or
     * empty.
     */
    private List<ClxxBean> clxx;
    private String clzjlb;
    private String dsrxh;
    private String dsrxm;
    private String fydm;
    private String lsh;
    private String lx;
    private String sjly;
    private String slfy;
    private String tjrdm;

    public String getBz() {
        return bz;
    }

    public String getCid() {
        return cid;
    }

    public List<ClxxBean> getClxx() {
        return clxx;
    }

    public String getClzjlb() {
        return clzjlb;
    }

    public String getDsrxh() {
        return dsrxh;
    }

    public String getDsrxm() {
        return dsrxm;
    }

    public String getFydm() {
        return fydm;
    }

    public String getLsh() {
        return lsh;
    }

    public String getLx() {
        return lx;
    }

    public String getSjly() {
        return sjly;
    }

    public String getSlfy() {
        return slfy;
    }

    public String getTjrdm() {
        return tjrdm;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Only the reference is replaced; entries from an earlier list are not merged with the new
     * one.
     */
    public void setClxx(List<ClxxBean> clxx) {
        this.clxx = clxx;
    }

    public void setClzjlb(String clzjlb) {
        this.clzjlb = clzjlb;
    }

    public void setDsrxh(String dsrxh) {
        this.dsrxh = dsrxh;
    }

    public void setDsrxm(String dsrxm) {
        this.dsrxm = dsrxm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public void setSlfy(String slfy) {
        this.slfy = slfy;
    }

    public void setTjrdm(String tjrdm) {
        this.tjrdm = tjrdm;
    }

    /**
     * Being a static nested class, entries can be built on their own without an enclosing request
     * object and then gathered into the clxx list.
     */
    public static class ClxxBean {

        private String clgs;
        private String clid;
        private String clmc;
        private String clxh;

        public String getClgs() {
            return clgs;
        }

        public String getClid() {
            return clid;
        }

        public String getClmc() {
            return clmc;
        }

        public String getClxh() {
            return clxh;
        }

        public void setClgs(String clgs) {
            this.clgs = clgs;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public void setClmc(String clmc) {
            this.clmc = clmc;
        }

        public void setClxh(String clxh) {
            this.clxh = clxh;
        }
    }
}
