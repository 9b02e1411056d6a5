/*
 * Holds one response as ten String fields plus a list of id/value pairs, each with a plain getter
 * and setter. The nested KhyhlistBean type is the element type of that list. Both types only store
 * and return values, and every field is null until it is set.
 */
package com.lanbenex.ssfw_business.fk.tfsq.bean;

import java.util.List;

public class TfDsrZhXxResponse {

    private String code;
    private String dsrzhid;
    private String khmc;
    private String khyh;
    private String khzh;
    private String lhh;
    private String lxdh;
    private String msg;
    private String sfzbmxh;
    private String sfzzmxh;
    /**
     * Stays null until setKhyhlist runs, and nothing here substitutes an empty list, so code that
     * iterates it must check for null first.
     */
    private List<KhyhlistBean> khyhlist;


    public String getCode() {
        return code;
    }

    public String getDsrzhid() {
        return dsrzhid;
    }

    public String getKhmc() {
        return khmc;
    }

    public String getKhyh() {
        return khyh;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<KhyhlistBean> getKhyhlist() {
        return khyhlist;
    }

    public String getKhzh() {
        return khzh;
    }

    public String getLhh() {
        return lhh;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getMsg() {
        return msg;
    }

    public String getSfzbmxh() {
        return sfzbmxh;
    }

    public String getSfzzmxh() {
        return sfzzmxh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDsrzhid(String dsrzhid) {
        this.dsrzhid = dsrzhid;
    }

    public void setKhmc(String khmc) {
        this.khmc = khmc;
    }

    public void setKhyh(String khyh) {
        this.khyh = khyh;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here.
     */
    public void setKhyhlist(List<KhyhlistBean> khyhlist) {
        this.khyhlist = khyhlist;
    }

    public void setKhzh(String khzh) {
        this.khzh = khzh;
    }

    public void setLhh(String lhh) {
        this.lhh = lhh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSfzbmxh(String sfzbmxh) {
        this.sfzbmxh = sfzbmxh;
    }

    public void setSfzzmxh(String sfzzmxh) {
        this.sfzzmxh = sfzzmxh;
    }

    /**
     * One entry of khyhlist holds an id and a value, both Strings, with nothing tying them
     * together. With no equals or hashCode defined, two entries with the same id and value are
     * still distinct objects in collections.
     */
    public static class KhyhlistBean {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
