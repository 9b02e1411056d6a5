/*
 * Data holder for one page of the list answer: code, msg and a list of DataBean entries, each with
 * five string fields. fastjson fills it by key name through the setters, and keys absent from the
 * answer leave fields null.
 */
package com.lanbenex.ssfw_business.jianxun.bean;

import java.util.List;

/**
 * The answer of /ssfw_app/app/jxlist: code "0" with a page of entries.
 */
public class JianXunListResponse {
    private String code;
    private String msg;
    /**
     * Null when the answer carries no data key, which JianXunListCallback passes on unchanged.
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
     * One entry. All five fields are plain strings with no parsing or trimming, so any formatting
     * is left to whoever shows them.
     */
    public static class DataBean {
        private String lsh;
        private String bt;
        private String fbrq;
        private String zy;
        private String djr;

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }

        public String getBt() {
            return bt;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public String getFbrq() {
            return fbrq;
        }

        public void setFbrq(String fbrq) {
            this.fbrq = fbrq;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getDjr() {
            return djr;
        }

        public void setDjr(String djr) {
            this.djr = djr;
        }
    }
}
