/*
 * Holds a parsed answer of the defaulter list: a status code, a message and a page of entries.
 * SxbgListCallback reads code and msg to choose between success and failure, and passes data on
 * only when code is "0".
 */
package com.lanbenex.ssfw_business.sxbg.bean;

import java.util.List;

/**
 * The answer of /ssfw_app/app/bgt: code "0" with a page of the published defaulters.
 */
public class ZxggListResponse {
    private String code;
    private String msg;
    /**
     * May be null even when code is "0"; it is returned as stored, and the activity receives
     * whatever this holds.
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
     * One published entry whose seven fields are plain strings with no parsing; fastjson binds
     * each one to the JSON key of the same name through these setters, so renaming a field or
     * accessor changes which key it reads.
     */
    public static class DataBean {
        private String ah;
        private String fymc;
        private String xm;
        private String zjzl;
        private String zjhm;
        private String larq;
        private String zxyjzw;

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getFymc() {
            return fymc;
        }

        public void setFymc(String fymc) {
            this.fymc = fymc;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getZjzl() {
            return zjzl;
        }

        public void setZjzl(String zjzl) {
            this.zjzl = zjzl;
        }

        public String getZjhm() {
            return zjhm;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }

        public String getLarq() {
            return larq;
        }

        public void setLarq(String larq) {
            this.larq = larq;
        }

        public String getZxyjzw() {
            return zxyjzw;
        }

        public void setZxyjzw(String zxyjzw) {
            this.zxyjzw = zxyjzw;
        }
    }
}
