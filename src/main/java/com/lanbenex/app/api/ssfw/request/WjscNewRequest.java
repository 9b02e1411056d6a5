package com.lanbenex.app.api.ssfw.request;

/**
 * The fields that go with an uploaded file (wjsc_new): the client id and the court.
 */
public class WjscNewRequest {
    private String cid;
    private String fydm;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }
}
