/*
 * A serializable holder for a list response: a code and msg string pair plus a list of DataBean
 * records, each record a flat set of string fields with getters and setters. Nothing here parses,
 * converts or checks values, so callers read back exactly what was set. Because both the outer
 * class and DataBean implement Serializable, an instance can be passed as an Intent extra or
 * stored in a Bundle, as long as the list it holds is serializable too.
 */
package com.lanbenex.ssfw_business.zxjy.bean;

import java.io.Serializable;
import java.util.List;

public class ZxyjListResponse implements Serializable {
    private String code;
    private String msg;
    /**
     * Stays null until setData is called. getData returns this same list reference, so any change
     * a caller makes to the list is visible through this object.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so records can be created and serialized without an outer ZxyjListResponse
     * instance. Every field is a String stored as given, with no parsing or validation.
     */
    public static class DataBean implements Serializable{

        private String ah;
        private String ajlsh;
        private String hfnr;
        private String hfrq;
        private String hfrxm;
        private String lb;
        private String lxfs;
        private String tjnr;
        private String tjrxm;
        private String tjrzjhm;
        private String twrq;

        public String getAh() {
            return ah;
        }

        public String getAjlsh() {
            return ajlsh;
        }

        public String getHfnr() {
            return hfnr;
        }

        public String getHfrq() {
            return hfrq;
        }

        public String getHfrxm() {
            return hfrxm;
        }

        public String getLb() {
            return lb;
        }

        public String getLxfs() {
            return lxfs;
        }

        public String getTjnr() {
            return tjnr;
        }

        public String getTjrxm() {
            return tjrxm;
        }

        public String getTjrzjhm() {
            return tjrzjhm;
        }

        public String getTwrq() {
            return twrq;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public void setAjlsh(String ajlsh) {
            this.ajlsh = ajlsh;
        }

        public void setHfnr(String hfnr) {
            this.hfnr = hfnr;
        }

        public void setHfrq(String hfrq) {
            this.hfrq = hfrq;
        }

        public void setHfrxm(String hfrxm) {
            this.hfrxm = hfrxm;
        }

        public void setLb(String lb) {
            this.lb = lb;
        }

        public void setLxfs(String lxfs) {
            this.lxfs = lxfs;
        }

        public void setTjnr(String tjnr) {
            this.tjnr = tjnr;
        }

        public void setTjrxm(String tjrxm) {
            this.tjrxm = tjrxm;
        }

        public void setTjrzjhm(String tjrzjhm) {
            this.tjrzjhm = tjrzjhm;
        }

        public void setTwrq(String twrq) {
            this.twrq = twrq;
        }
    }
}
