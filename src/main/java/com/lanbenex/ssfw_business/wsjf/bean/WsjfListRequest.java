/*
 * Carries the fee-payment query: client ID, query type, court code, fee category, channel, user ID
 * and a list of query conditions. Each REQLISTBean in REQLIST holds one condition made of a case
 * code, party ID number and party name, so several cases or parties can be queried in one request.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

import java.util.List;

/**
 【费用交纳查询】 请求
 */
public class WsjfListRequest {
    /** 客户端身份标识 */
    private String CID;
    /** 查询类型 */
    private String CXLX;
    /** 法院代码 */
    private String FYDM;
    /** 缴费类别代码 */
    private String LB;
    /** 渠道 */
    private String QD;
    /** 查询内容 */
    private List<REQLISTBean> REQLIST;
    /** 用户身份标识 */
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
     * One query condition. Fields left unset stay null, and a field-name serializer such as Gson
     * omits them by default.
     */
    public static class REQLISTBean {
        /** 案件代码 */
        private String AHDM;
        /** 当事人身份证号 */
        private String DSRSFZH;
        /** 当事人姓名 */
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
