/*
 * Plain holder for the mailed-delivery reply, with OPERATESTATE as an int and the other three
 * fields as strings.
 */
package com.lanbenex.ssfw_business.sjsd.bean;

/** The mailed delivery added (add_yjsd): OPERATESTATE 0 a failed call (MSG), SUCCESS "true" with MESSAGE. */
public class SdyjResponse {
    /**
     * An int starts at 0, so an answer that never sets OPERATESTATE reads the same as a failed
     * call.
     */
    private int OPERATESTATE;
    private String MSG;
    /**
     * A string, so it is compared as text, as in "true".equals(getSUCCESS()).
     */
    private String SUCCESS;
    private String MESSAGE;

    public int getOPERATESTATE() {
        return OPERATESTATE;
    }

    public void setOPERATESTATE(int OPERATESTATE) {
        this.OPERATESTATE = OPERATESTATE;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(String SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
