/*
 * Plain holder with a getter and setter per field, so fastjson can fill it by name.
 * AjcxListCallback parses bodies into it and reads code, msg and data. The nested DataBean is
 * matched to the answer's keys by field name too, so renaming a field breaks that match.
 */
package com.lanbenex.ssfw_business.ajcx.bean;

import java.util.List;

/**
 * The answer of the case lists (/ssfw_app/app/listWaj, wajjbxx_deprecated): code "0" with a page of cases.
 */
public class AjcxListResponse {
    /**
     * Compared with "0" as a string; a missing code stays null, and the callback treats that as
     * failure.
     */
    private String code;
    private String msg;
    /**
     * Null when the answer has no data; AjcxListCallback treats null like an empty page.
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

    /**
     * Every field is a String, so values arrive as text, and nothing here converts or checks them.
     */
    public static class DataBean {
        private String lsh;
        private String ah;
        private String fydm;
        private String ayms;
        private String sqrq;
        private String larq;
        private String dsrc;
        private String zt;

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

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

        public String getAyms() {
            return ayms;
        }

        public void setAyms(String ayms) {
            this.ayms = ayms;
        }

        public String getSqrq() {
            return sqrq;
        }

        public void setSqrq(String sqrq) {
            this.sqrq = sqrq;
        }

        public String getLarq() {
            return larq;
        }

        public void setLarq(String larq) {
            this.larq = larq;
        }

        public String getDsrc() {
            return dsrc;
        }

        public void setDsrc(String dsrc) {
            this.dsrc = dsrc;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }
    }
}
