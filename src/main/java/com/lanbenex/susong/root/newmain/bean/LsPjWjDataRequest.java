package com.lanbenex.susong.root.newmain.bean;

/** Asks for the lawyer evaluation questionnaire of a year (nd) for the lawyer who evaluates (pjrId). */
public class LsPjWjDataRequest {
    private String nd;
    private String pjrId;

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public String getPjrId() {
        return pjrId;
    }

    public void setPjrId(String pjrId) {
        this.pjrId = pjrId;
    }
}
