/*
 * Holds the close-order reply, made of a message and a message code.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

public class WsjfCloseDdResponse {
    /**
     * Free-text message that goes with MSGCODE.
     */
    private String MSG;
    /** 消息编码 */
    private String MSGCODE;

    public String getMSG() {
        return MSG;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }
}
