/*
 * Holds the order-number reply: amount, order number, message, message code and YXQX, all kept as
 * text.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

public class WsjfDdhResponse {
    /** 金额 */
    private String AMOUNT;
    /**
     * The generated order number, the value later sent as DDH in order and pay requests.
     */
    private String DDH;
    private String MSG;
    /** 消息编码 */
    private String MSGCODE;
    private String YXQX;

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getDDH() {
        return DDH;
    }

    public String getMSG() {
        return MSG;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public String getYXQX() {
        return YXQX;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setDDH(String DDH) {
        this.DDH = DDH;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }

    public void setYXQX(String YXQX) {
        this.YXQX = YXQX;
    }
}
