/*
 * Order number generation request. It names a bank, subsystem, court, payment type, source and
 * user, and lists the items to be paid as WJLISTBean entries that each carry one LSH string. The
 * fields are declared after the accessors, which Java allows and which has no effect on behaviour.
 */
package com.lanbenex.ssfw.root.net.request;

import java.util.List;

/**
 * ==============================
 * 描    述：生成订单号
 * ==================
 */

public class WsjfDdhRequest {
    /* 银行代码 */
    private String BANKID;

    public String getBANKID() {
        return BANKID;
    }

    public String getCID() {
        return CID;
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

    public String getUID() {
        return UID;
    }

    /**
     * Returns the stored list itself, null until setWJLIST runs; an empty list is passed through
     * as it is.
     */
    public List<WJLISTBean> getWJLIST() {
        return WJLIST;
    }

    public void setBANKID(String BANKID) {
        this.BANKID = BANKID;
    }

    public void setCID(String CID) {
        this.CID = CID;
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

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setWJLIST(List<WJLISTBean> WJLIST) {
        this.WJLIST = WJLIST;
    }

    /* 子系统编码 */
    private String CID;
    /* 缴费法院代码 */
    private String FYDM;
    /* 缴费类型 */
    private String LB;
    /* 请求来源 */
    private String QD;
    /* 用户id */
    private String UID;
    private List<WJLISTBean> WJLIST;

    /**
     * A static nested class, so entries can be created without an outer WsjfDdhRequest instance.
     */
    public static class WJLISTBean {
        private String LSH;

        public String getLSH() {
            return LSH;
        }

        public void setLSH(String LSH) {
            this.LSH = LSH;
        }
    }
}
