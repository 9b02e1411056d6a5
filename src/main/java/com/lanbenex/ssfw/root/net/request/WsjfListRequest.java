/*
 * Query for pending payments. Besides CID, FYDM, LB, QD and UID, it adds a query type CXLX and a
 * REQLIST of case-and-party entries. Each REQLISTBean holds a case code and a party's identity
 * number and name. All values are strings set and read unchanged, and the class does not check
 * CXLX against what is placed in REQLIST.
 */
package com.lanbenex.ssfw.root.net.request;

import java.util.List;

/**
 * ==============================
 * 描    述：待缴费列表
 * ==================
 */

public class WsjfListRequest {
    /* 子系统编码 */
    private String CID;
    /* 查询类型 */
    private String CXLX;
    /* 缴费法院代码 */
    private String FYDM;
    /* 缴费类型 */
    private String LB;
    /* 请求来源 */
    private String QD;
    /**
     * Stored by reference and null until setREQLIST; the list is not copied, so later changes made
     * by the caller show up here.
     */
    private List<REQLISTBean> REQLIST;
    /* 用户id */
    private String UID;

    public String getCID() {
        return CID;
    }

    public String getCXLX() {
        return CXLX;
    }

    public String getFYDM() {
        return FYDM;
    }

    public String getLB() {
        return LB;
    }

    public String getQD() {
        return QD;
    }

    public List<REQLISTBean> getREQLIST() {
        return REQLIST;
    }

    public String getUID() {
        return UID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setCXLX(String CXLX) {
        this.CXLX = CXLX;
    }

    public void setFYDM(String FYDM) {
        this.FYDM = FYDM;
    }

    public void setLB(String LB) {
        this.LB = LB;
    }

    public void setQD(String QD) {
        this.QD = QD;
    }

    public void setREQLIST(List<REQLISTBean> REQLIST) {
        this.REQLIST = REQLIST;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    /**
     * A static nested class that can be created on its own; its three fields start null.
     */
    public static class REQLISTBean {
        /* 案号代码  */
        private String AHDM;
        /* 当事人身份证  */
        private String DSRSFZH;
        /* 当事人姓名  */
        private String DSRXM;


        public String getAHDM() {
            return AHDM;
        }

        public String getDSRSFZH() {
            return DSRSFZH;
        }

        public String getDSRXM() {
            return DSRXM;
        }

        public void setAHDM(String AHDM) {
            this.AHDM = AHDM;
        }

        public void setDSRSFZH(String DSRSFZH) {
            this.DSRSFZH = DSRSFZH;
        }

        public void setDSRXM(String DSRXM) {
            this.DSRXM = DSRXM;
        }
    }
}
