/*
 * Plain data holder for one request: four top-level strings, one nested SqxxBean and a list of
 * ClxxBean entries, each reached through a getter and setter pair. No setter validates or copies
 * its argument, and every field stays null until its setter runs. Callers fill an instance field
 * by field and read it back the same way.
 */
package com.lanbenex.ssfw_business.jzcy.bean;

import java.util.List;

public class JzcySqRequest {

    private String sjly;
    private SqxxBean sqxx;
    private String cid;
    private String fydm;
    /**
     * The list reference is stored exactly as passed in, and getClxx hands back that same
     * reference. Later changes to the caller's list therefore show through, and the value is null
     * until setClxx is called, so code that iterates it must check for null.
     */
    private List<ClxxBean> clxx;

    public String getCid() {
        return cid;
    }

    public List<ClxxBean> getClxx() {
        return clxx;
    }

    public String getFydm() {
        return fydm;
    }

    public String getSjly() {
        return sjly;
    }

    public SqxxBean getSqxx() {
        return sqxx;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setClxx(List<ClxxBean> clxx) {
        this.clxx = clxx;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public void setSqxx(SqxxBean sqxx) {
        this.sqxx = sqxx;
    }

    /**
     * Static nested type holding seven strings, so it can be built without an outer instance and
     * attached later through setSqxx. It has no logic beyond storing values, and nothing here
     * checks that any of them is set.
     */
    public static class SqxxBean {

        private String sqnr;
        private String sqrmc;
        private String type;
        private String lsh;
        private String fl;
        private String sqr;
        private String dsrxh;

        public String getDsrxh() {
            return dsrxh;
        }

        public String getFl() {
            return fl;
        }

        public String getLsh() {
            return lsh;
        }

        public String getSqnr() {
            return sqnr;
        }

        public String getSqr() {
            return sqr;
        }

        public String getSqrmc() {
            return sqrmc;
        }

        public String getType() {
            return type;
        }

        public void setDsrxh(String dsrxh) {
            this.dsrxh = dsrxh;
        }

        public void setFl(String fl) {
            this.fl = fl;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public void setSqnr(String sqnr) {
            this.sqnr = sqnr;
        }

        public void setSqr(String sqr) {
            this.sqr = sqr;
        }

        public void setSqrmc(String sqrmc) {
            this.sqrmc = sqrmc;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Static nested entry type for the clxx list, with four string fields and no logic beyond
     * storing them.
     */
    public static class ClxxBean {

        private String clid;
        private String bt;
        private String gs;
        private String scr;

        public String getBt() {
            return bt;
        }

        public String getClid() {
            return clid;
        }

        public String getGs() {
            return gs;
        }

        public String getScr() {
            return scr;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        public void setScr(String scr) {
            this.scr = scr;
        }
    }
}
