/*
 * Request bean for one submission that carries an applicant's details as strings plus a list of
 * ClxxBean entries, each entry holding five string fields. The list is held by reference: setClxx
 * stores the caller's list and getClxx returns that same object, so changes made to it after
 * setting show up in the request. sqrlx is meant to hold LX_DSR or LX_LS, but its setter accepts
 * any string.
 */
package com.lanbenex.app.api.ssfw.request;

import base.client.bean.api.request.BaseRequest;

import java.util.List;

/**
 * ssfwApi的request
 */
public class SsfwclzjsqRequest extends BaseRequest {
    /**申请人类型 */
    public static final String LX_DSR = "1";
    /**
     * Companion code to LX_DSR; nothing in this class compares sqrlx with either constant, so
     * callers must match it themselves with equals.
     */
    public static final String LX_LS = "2";
    /**申请备注 */
    private String beiz;

    /**
     * May be null or empty; nothing here requires at least one entry.
     */
    private List<ClxxBean> clxx;
    /**当事人序号 */
    private String dsrxh;
    /**流水号 */
    private String lsh;
    /**申请人 */
    private String sqr;
    /**申请人类型 */
    private String sqrlx;
    /**申请人手机号码 */
    private String sqrsjhm;
    /**申请人证件号码 */
    private String sqrzjhm;
    /**申请人证件类型 */
    private String zjlx;

    public String getBeiz() {
        return beiz;
    }

    public List<ClxxBean> getClxx() {
        return clxx;
    }

    public String getDsrxh() {
        return dsrxh;
    }

    public String getLsh() {
        return lsh;
    }

    public String getSqr() {
        return sqr;
    }

    public String getSqrlx() {
        return sqrlx;
    }

    public String getSqrsjhm() {
        return sqrsjhm;
    }

    public String getSqrzjhm() {
        return sqrzjhm;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setBeiz(String beiz) {
        this.beiz = beiz;
    }

    public void setClxx(List<ClxxBean> clxx) {
        this.clxx = clxx;
    }

    public void setDsrxh(String dsrxh) {
        this.dsrxh = dsrxh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    public void setSqrlx(String sqrlx) {
        this.sqrlx = sqrlx;
    }

    public void setSqrsjhm(String sqrsjhm) {
        this.sqrsjhm = sqrsjhm;
    }

    public void setSqrzjhm(String sqrzjhm) {
        this.sqrzjhm = sqrzjhm;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    /**
     * Static nested type, so entries can be built without an enclosing request instance; all five
     * fields are unchecked strings that stay null until set.
     */
    public static class ClxxBean {
        private String clgs;
        private String clid;
        private String cllx;
        private String cllxmc;
        private String clmc;

        public String getClgs() {
            return clgs;
        }

        public String getClid() {
            return clid;
        }

        public String getCllx() {
            return cllx;
        }

        public String getCllxmc() {
            return cllxmc;
        }

        public String getClmc() {
            return clmc;
        }

        public void setClgs(String clgs) {
            this.clgs = clgs;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public void setCllx(String cllx) {
            this.cllx = cllx;
        }

        public void setCllxmc(String cllxmc) {
            this.cllxmc = cllxmc;
        }

        public void setClmc(String clmc) {
            this.clmc = clmc;
        }
    }
}
