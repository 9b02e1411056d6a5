/*
 * Gathers the string fields of one request, plus a list of AvoidAppendiceVOSBean entries, into a
 * bean. The request is built by calling the setters and read back through the matching getters.
 * The class does no validation, default values or copying: every getter returns exactly what was
 * last set, or null if nothing was set. Nested entries describe attached files by clid, wjmc,
 * wjgs, fjlb and path.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.bean;

import java.util.List;

public class HbSqRequest {

    private String ahdm;
    private String fydm;
    private String fqly;
    private String hbly;
    private String hbrdm;
    private String hbrlx;
    private String hbrxm;
    private String sqrxm;
    private String sqrq;
    private String sqrzjhm;
    private String xyyhdm;
    /**
     * Holds the nested attachment entries. The list reference is kept as given, so changes made to
     * the list after setAvoidAppendiceVOS are visible through the getter.
     */
    private List<AvoidAppendiceVOSBean> avoidAppendiceVOS;

    public String getAhdm() {
        return ahdm;
    }

    public String getFydm() {
        return fydm;
    }

    public String getFqly() {
        return fqly;
    }

    public String getHbly() {
        return hbly;
    }

    public String getHbrdm() {
        return hbrdm;
    }

    public String getHbrlx() {
        return hbrlx;
    }

    public String getHbrxm() {
        return hbrxm;
    }

    public String getSqrxm() {
        return sqrxm;
    }

    public String getSqrq() {
        return sqrq;
    }

    public String getSqrzjhm() {
        return sqrzjhm;
    }

    public String getXyyhdm() {
        return xyyhdm;
    }

    public List<AvoidAppendiceVOSBean> getAvoidAppendiceVOS() {
        return avoidAppendiceVOS;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setFqly(String fqly) {
        this.fqly = fqly;
    }

    public void setHbly(String hbly) {
        this.hbly = hbly;
    }

    public void setHbrdm(String hbrdm) {
        this.hbrdm = hbrdm;
    }

    public void setHbrlx(String hbrlx) {
        this.hbrlx = hbrlx;
    }

    public void setHbrxm(String hbrxm) {
        this.hbrxm = hbrxm;
    }

    public void setSqrxm(String sqrxm) {
        this.sqrxm = sqrxm;
    }

    public void setSqrq(String sqrq) {
        this.sqrq = sqrq;
    }

    public void setSqrzjhm(String sqrzjhm) {
        this.sqrzjhm = sqrzjhm;
    }

    public void setXyyhdm(String xyyhdm) {
        this.xyyhdm = xyyhdm;
    }

    public void setAvoidAppendiceVOS(List<AvoidAppendiceVOSBean> avoidAppendiceVOS) {
        this.avoidAppendiceVOS = avoidAppendiceVOS;
    }

    /**
     * One attachment entry inside the request. It is a static nested class, so it can be created
     * without an outer HbSqRequest instance.
     */
    public static class AvoidAppendiceVOSBean {

        private String clid;
        private String wjmc;
        private String wjgs;
        private String fjlb;
        /**
         * Path of the attachment, stored as an opaque string and not checked against the
         * filesystem or a URL form.
         */
        private String path;

        public String getClid() {
            return clid;
        }

        public String getWjmc() {
            return wjmc;
        }

        public String getWjgs() {
            return wjgs;
        }

        public String getFjlb() {
            return fjlb;
        }

        public String getPath() {
            return path;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public void setWjmc(String wjmc) {
            this.wjmc = wjmc;
        }

        public void setWjgs(String wjgs) {
            this.wjgs = wjgs;
        }

        public void setFjlb(String fjlb) {
            this.fjlb = fjlb;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
