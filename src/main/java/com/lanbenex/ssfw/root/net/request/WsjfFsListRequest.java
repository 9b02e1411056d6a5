/*
 * Request for the list of payment methods, identified by subsystem code CID, court code FYDM,
 * payment type LB and source QD. It carries the same four fields as WsjfDdhRequest, but without
 * the bank, user or item list.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：缴费方式列表
 * ==================
 */

public class WsjfFsListRequest {
    /* 子系统编码 */
    private String CID;
    /* 缴费法院代码 */
    private String FYDM;
    /* 缴费类型 */
    private String LB;
    /* 请求来源 */
    private String QD;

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
}
