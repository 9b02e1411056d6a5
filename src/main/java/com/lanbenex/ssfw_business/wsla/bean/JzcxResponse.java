/*
 * Carries a list of filings wrapped with a code and msg, where each entry pairs one AjxxBean of
 * flat String fields with a list of ScxxBean entries. Compare code with "0".equals(...) before
 * using data, as LoadDataCallback does for its own response. Because code is a String, a numeric
 * comparison would not work. The data list, each ajxx and each scxx list stay null when absent, so
 * every level needs its own null check before use.
 */
package com.lanbenex.ssfw_business.wsla.bean;

import java.util.List;

/**
 * A page of my online filings (进展查询): code "0" and the filings, each its case facts (ajxx)
 * and the court's review results (scxx).
 */
public class JzcxResponse {

    private String code;
    private String msg;
    /**
     * An empty list and a null list are different states here, and nothing in this class turns one
     * into the other.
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

    public static class DataBean {

        /**
         * Each DataBean holds exactly one ajxx but any number of scxx entries, including none, or
         * a null list.
         */
        private AjxxBean ajxx;
        private List<ScxxBean> scxx;

        public AjxxBean getAjxx() {
            return ajxx;
        }

        public void setAjxx(AjxxBean ajxx) {
            this.ajxx = ajxx;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<ScxxBean> getScxx() {
            return scxx;
        }

        public void setScxx(List<ScxxBean> scxx) {
            this.scxx = scxx;
        }

        public static class AjxxBean {

            private String lsh;
            private String ayms;
            private String fydm;
            private String sqrq;
            private String ssbd;
            private String ssqq;
            /**
             * zt and ztmc are two separate strings, and setting one never changes the other. A
             * screen that shows ztmc cannot assume it agrees with zt unless both were filled from
             * the same source.
             */
            private String zt;
            private String ztmc;
            private String xtajlx;

            public String getLsh() {
                return lsh;
            }

            public void setLsh(String lsh) {
                this.lsh = lsh;
            }

            public String getAyms() {
                return ayms;
            }

            public void setAyms(String ayms) {
                this.ayms = ayms;
            }

            public String getFydm() {
                return fydm;
            }

            public void setFydm(String fydm) {
                this.fydm = fydm;
            }

            public String getSqrq() {
                return sqrq;
            }

            public void setSqrq(String sqrq) {
                this.sqrq = sqrq;
            }

            public String getSsbd() {
                return ssbd;
            }

            public void setSsbd(String ssbd) {
                this.ssbd = ssbd;
            }

            public String getSsqq() {
                return ssqq;
            }

            public void setSsqq(String ssqq) {
                this.ssqq = ssqq;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }

            public String getZtmc() {
                return ztmc;
            }

            public void setZtmc(String ztmc) {
                this.ztmc = ztmc;
            }

            public String getXtajlx() {
                return xtajlx;
            }

            public void setXtajlx(String xtajlx) {
                this.xtajlx = xtajlx;
            }
        }

        public static class ScxxBean {

            /**
             * scyj and scyjly are independent fields, so either may be null while the other is
             * set.
             */
            private String scyj;
            private String scyjly;

            public String getScyj() {
                return scyj;
            }

            public void setScyj(String scyj) {
                this.scyj = scyj;
            }

            public String getScyjly() {
                return scyjly;
            }

            public void setScyjly(String scyjly) {
                this.scyjly = scyjly;
            }
        }
    }
}
