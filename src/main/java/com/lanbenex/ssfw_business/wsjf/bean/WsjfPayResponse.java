/*
 * Holds the pay reply: a message, a message code and a signature string, each stored unchanged
 * through plain accessors.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

public class WsjfPayResponse {
    /**
     * Free-text message that goes with MSGCODE; no getter here parses or checks any field.
     */
    private String MSG;
    /** 消息编码 */
    private String MSGCODE;
    /** 签名 */
    private String SIGN;

    public String getMSG() {
        return MSG;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }
}
