/*
 * Models a response made of a code, a msg and a list of DataBean rows. Each row is a set of string
 * fields plus localPath. Values are only stored and returned, with no checks or conversion, so
 * data stays null until setData is called. Any list given to setData is kept as passed.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.bean;

import java.util.List;

public class HbClListResponse {

    private String code;
    private String msg;
    /**
     * Stays null, not empty, when setData is never called, so readers should handle a missing
     * list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the data list. Each field, wjdx included, is a String, so any numeric reading is
     * left to the code that uses it.
     */
    public static class DataBean {

        private String hbsqid;
        private String xh;
        private String wjmc;
        private String wjgs;
        private String fjmc;
        private String wjdx;
        private String fjlb;
        /**
         * localPath has no counterpart among the other row fields; it is set and read through its
         * own getter and setter like the rest.
         */
        private String localPath;

        public String getHbsqid() {
            return hbsqid;
        }

        public String getXh() {
            return xh;
        }

        public String getWjmc() {
            return wjmc;
        }

        public String getWjgs() {
            return wjgs;
        }

        public String getFjmc() {
            return fjmc;
        }

        public String getWjdx() {
            return wjdx;
        }

        public String getFjlb() {
            return fjlb;
        }

        public void setHbsqid(String hbsqid) {
            this.hbsqid = hbsqid;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public void setWjmc(String wjmc) {
            this.wjmc = wjmc;
        }

        public void setWjgs(String wjgs) {
            this.wjgs = wjgs;
        }

        public void setFjmc(String fjmc) {
            this.fjmc = fjmc;
        }

        public void setWjdx(String wjdx) {
            this.wjdx = wjdx;
        }

        public void setFjlb(String fjlb) {
            this.fjlb = fjlb;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }
    }
}
