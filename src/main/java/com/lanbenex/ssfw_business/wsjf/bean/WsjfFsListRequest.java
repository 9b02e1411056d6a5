/*
 * Carries the payment-method query. WsjfQrActivity.loadData fills it with the court code, client
 * ID, channel "2" and the payment category, then serializes it with Gson, whose keys are these
 * uppercase field names.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

/**
 【缴费方式】
 */
public class WsjfFsListRequest {

    private String FYDM;
    private String CID;
    private String QD;
    /**
     * Copied from the activity's payType. Gson omits null fields by default, so LB is left out of
     * the JSON when no "lb" extra was given.
     */
    private String LB;

    public String getFYDM() {
        return FYDM;
    }
    public String getCID() {
        return CID;
    }
    public String getQD() {
        return QD;
    }
    public String getLB() {
        return LB;
    }

    public void setFYDM(String FYDM) {
        this.FYDM = FYDM;
    }
    public void setCID(String CID) {
        this.CID = CID;
    }
    public void setQD(String QD) {
        this.QD = QD;
    }
    public void setLB(String LB) {
        this.LB = LB;
    }

    /*
    FYDM 法院代码
    CID 客户端身份标识
    QD 渠道代码
    LB 订单类别
* */
}
