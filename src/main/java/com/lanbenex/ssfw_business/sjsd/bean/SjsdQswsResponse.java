package com.lanbenex.ssfw_business.sjsd.bean;

/** A case signed (zzdy_lqjk): OPERATESTATE 0 a failed call (MSG); SUCCESS the text to show. */
public class SjsdQswsResponse {
    private int OPERATESTATE;
    private String MSG;
    private String SUCCESS;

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
}
