/*
 * Holds one paged list response: code, msg, a totalpage count kept as a String, and a list of
 * DsrtfsqlistBean rows that carry eight String fields each. Both the outer type and the nested
 * type implement Serializable, so a whole response, rows included, can go through Java
 * serialization. Every field is null until its setter runs.
 */
package com.lanbenex.ssfw_business.fk.tfsq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields changes that value, and previously serialized instances then fail to deserialize.
 */
public class TfSqListResponse implements Serializable {

    private String code;
    /**
     * Kept as a String, so a caller that needs the page count must parse it and handle null or
     * non-numeric text.
     */
    private String totalpage;
    private String msg;
    /**
     * Serializing this object also writes this list and every element in it, so the List
     * implementation set here must itself be serializable.
     */
    private List<DsrtfsqlistBean> dsrtfsqlist;

    public String getCode() {
        return code;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public String getMsg() {
        return msg;
    }

    public List<DsrtfsqlistBean> getDsrtfsqlist() {
        return dsrtfsqlist;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDsrtfsqlist(List<DsrtfsqlistBean> dsrtfsqlist) {
        this.dsrtfsqlist = dsrtfsqlist;
    }

    /**
     * Must stay Serializable because the outer class serializes dsrtfsqlist. A non-serializable
     * element would make writing the response throw NotSerializableException.
     */
    public static class DsrtfsqlistBean implements Serializable {

        private String ah;
        private String jzlx;
        private String ahdm;
        private String clyy;
        private String sqzt;
        private String fydm;
        private String sqsj;
        private String sqid;

        public String getAh() {
            return ah;
        }

        public String getJzlx() {
            return jzlx;
        }

        public String getAhdm() {
            return ahdm;
        }

        public String getClyy() {
            return clyy;
        }

        public String getSqzt() {
            return sqzt;
        }

        public String getFydm() {
            return fydm;
        }

        public String getSqsj() {
            return sqsj;
        }

        public String getSqid() {
            return sqid;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public void setJzlx(String jzlx) {
            this.jzlx = jzlx;
        }

        public void setAhdm(String ahdm) {
            this.ahdm = ahdm;
        }

        public void setClyy(String clyy) {
            this.clyy = clyy;
        }

        public void setSqzt(String sqzt) {
            this.sqzt = sqzt;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public void setSqsj(String sqsj) {
            this.sqsj = sqsj;
        }

        public void setSqid(String sqid) {
            this.sqid = sqid;
        }
    }
}
