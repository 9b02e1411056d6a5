/*
 * Holds the fields of a save request as plain getters and setters, with a nested bean for each
 * attached material. Nothing is checked or derived here, so when the object is serialized any
 * field may be null and the list may be null or empty.
 */
package com.lanbenex.ssfw_business.wysq.cssq.bean;

import java.util.List;

/**
 * The body of /cssq/saveCssqInfo: the case, the withdrawing party, the reason and the uploaded materials.
 */
public class CsSqRequest {
    /**
     * None of these string fields has a default or a check; each is sent exactly as last set, null
     * included.
     */
    private String ahdm;
    private String yhdm;
    private String fqly;
    private String csrxh;
    private String csrxm;
    private String csqq;
    /**
     * The getter returns this same list reference, so entries added through it become part of the
     * request.
     */
    private List<CssqFjListBean> cssqFjList;

    public String getAhdm() {
        return ahdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public String getYhdm() {
        return yhdm;
    }

    public void setYhdm(String yhdm) {
        this.yhdm = yhdm;
    }

    public String getFqly() {
        return fqly;
    }

    public void setFqly(String fqly) {
        this.fqly = fqly;
    }

    public String getCsrxh() {
        return csrxh;
    }

    public void setCsrxh(String csrxh) {
        this.csrxh = csrxh;
    }

    public String getCsrxm() {
        return csrxm;
    }

    public void setCsrxm(String csrxm) {
        this.csrxm = csrxm;
    }

    public String getCsqq() {
        return csqq;
    }

    public void setCsqq(String csqq) {
        this.csqq = csqq;
    }

    public List<CssqFjListBean> getCssqFjList() {
        return cssqFjList;
    }

    public void setCssqFjList(List<CssqFjListBean> cssqFjList) {
        this.cssqFjList = cssqFjList;
    }

    /**
     * One attached material: clid, fileName, fjgs and cllx are plain strings set by the caller,
     * with no defaults or derived values.
     */
    public static class CssqFjListBean {
        private String clid;
        private String fileName;
        private String fjgs;
        private String cllx;

        public String getClid() {
            return clid;
        }

        public void setClid(String clid) {
            this.clid = clid;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFjgs() {
            return fjgs;
        }

        public void setFjgs(String fjgs) {
            this.fjgs = fjgs;
        }

        public String getCllx() {
            return cllx;
        }

        public void setCllx(String cllx) {
            this.cllx = cllx;
        }
    }
}
