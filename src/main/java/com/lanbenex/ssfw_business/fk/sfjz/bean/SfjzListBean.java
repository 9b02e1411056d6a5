/*
 * Models a paged list reply: a code and msg pair, a total page count and a list of rows of the
 * nested type. Both the wrapper and each row implement Serializable, so either can be carried as a
 * Serializable extra in an Intent or Bundle. All members are plain getters and setters, with no
 * checks between the page count and the list size.
 */
package com.lanbenex.ssfw_business.fk.sfjz.bean;

import java.io.Serializable;
import java.util.List;

public class SfjzListBean implements Serializable{

    private String code;
    private String msg;
    /**
     * This is a primitive int, so it reads 0 rather than null when it was never set.
     */
    private int totalpage;
    /**
     * This is null until set, so callers must check it before iterating. The setter stores the
     * caller's list reference as is, so later changes to that list show through here.
     */
    private List<DsrtfsqlistBean> dsrtfsqlist;

    public String getCode() {
        return code;
    }

    public List<DsrtfsqlistBean> getDsrtfsqlist() {
        return dsrtfsqlist;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDsrtfsqlist(List<DsrtfsqlistBean> dsrtfsqlist) {
        this.dsrtfsqlist = dsrtfsqlist;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    /**
     * Because this is a static nested class, rows hold no reference to the outer wrapper and
     * serialize on their own. Neither class declares a serialVersionUID, so the runtime derives
     * one from the class shape, and adding or removing fields changes it.
     */
    public static class DsrtfsqlistBean implements Serializable{

        private String sqzt;
        private String ah;
        private String sqsj;
        private String clyy;
        private String sqid;
        private String jzlx;
        private String ahdm;
        private String fydm;

        public String getAh() {
            return ah;
        }

        public String getAhdm() {
            return ahdm;
        }

        public String getClyy() {
            return clyy;
        }

        public String getFydm() {
            return fydm;
        }

        public String getJzlx() {
            return jzlx;
        }

        public String getSqid() {
            return sqid;
        }

        public String getSqsj() {
            return sqsj;
        }

        public String getSqzt() {
            return sqzt;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public void setAhdm(String ahdm) {
            this.ahdm = ahdm;
        }

        public void setClyy(String clyy) {
            this.clyy = clyy;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public void setJzlx(String jzlx) {
            this.jzlx = jzlx;
        }

        public void setSqid(String sqid) {
            this.sqid = sqid;
        }

        public void setSqsj(String sqsj) {
            this.sqsj = sqsj;
        }

        public void setSqzt(String sqzt) {
            this.sqzt = sqzt;
        }
    }
}
