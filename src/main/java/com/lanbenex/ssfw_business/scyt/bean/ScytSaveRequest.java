/*
 * Flat bean of string properties plus a list of Item rows, with no logic beyond getters and
 * setters. fastjson, which ScytListActivity uses to turn request beans into JSON, derives keys
 * from property names, so renaming a getter or setter changes the payload when this bean is
 * serialized the same way. Several names match other beans: fydm and fyjc as stored in ScytData,
 * sfzhm as in the list request, sqid as in ScytDetailRequest and ScytSaveResponse, and ysah and
 * sqsj as read from list items.
 */
package com.lanbenex.ssfw_business.scyt.bean;

import java.util.List;

public class ScytSaveRequest {

    private String     dlqx;
    private String     dz;
    private String     fydm;
    private String     fyjc;
    private String     lxdh;
    private String     nd;
    private String     qm;
    private String     sfzhm;
    private String     sfzjzl;
    private String     sqid;
    private String     sqrsf;
    private String     sqrxm;
    private String     sqsj;
    private String     xh;
    private String     ysah;
    private String     zsd;
    /**
     * Reuses the zxccjdMxs name from ScytDetailResponse.Data, but its Item has a different shape;
     * a null list stays null, and no empty default is created.
     */
    private List<Item> zxccjdMxs;

    public String getDlqx() {
        return dlqx;
    }

    public void setDlqx(String dlqx) {
        this.dlqx = dlqx;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public String getFyjc() {
        return fyjc;
    }

    public void setFyjc(String fyjc) {
        this.fyjc = fyjc;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public String getQm() {
        return qm;
    }

    public void setQm(String qm) {
        this.qm = qm;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public String getSfzjzl() {
        return sfzjzl;
    }

    public void setSfzjzl(String sfzjzl) {
        this.sfzjzl = sfzjzl;
    }

    public String getSqid() {
        return sqid;
    }

    public void setSqid(String sqid) {
        this.sqid = sqid;
    }

    public String getSqrsf() {
        return sqrsf;
    }

    public void setSqrsf(String sqrsf) {
        this.sqrsf = sqrsf;
    }

    public String getSqrxm() {
        return sqrxm;
    }

    public void setSqrxm(String sqrxm) {
        this.sqrxm = sqrxm;
    }

    public String getSqsj() {
        return sqsj;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getYsah() {
        return ysah;
    }

    public void setYsah(String ysah) {
        this.ysah = ysah;
    }

    public String getZsd() {
        return zsd;
    }

    public void setZsd(String zsd) {
        this.zsd = zsd;
    }

    public List<Item> getZxccjdMxs() {
        return zxccjdMxs;
    }

    public void setZxccjdMxs(List<Item> zxccjdMxs) {
        this.zxccjdMxs = zxccjdMxs;
    }

    /**
     * Each row is three strings: mxlb, nr and zlb. nr is also the property name in
     * ScytInitResponse.Answer.
     */
    public static class Item {

        private String mxlb;
        private String nr;
        private String zlb;

        public String getMxlb() {
            return mxlb;
        }

        public void setMxlb(String mxlb) {
            this.mxlb = mxlb;
        }

        public String getNr() {
            return nr;
        }

        public void setNr(String nr) {
            this.nr = nr;
        }

        public String getZlb() {
            return zlb;
        }

        public void setZlb(String zlb) {
            this.zlb = zlb;
        }
    }

}
