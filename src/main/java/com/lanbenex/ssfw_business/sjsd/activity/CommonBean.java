package com.lanbenex.ssfw_business.sjsd.activity;

/**
 * The stored signature's answer (app/getSignature): result, the picture (Base64) as data, and
 * the account's cid (O_CID).
 */
public class CommonBean {
    private boolean result;
    private String data;
    private String O_CID;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getO_CID() {
        return O_CID;
    }

    public void setO_CID(String o_CID) {
        O_CID = o_CID;
    }
}
