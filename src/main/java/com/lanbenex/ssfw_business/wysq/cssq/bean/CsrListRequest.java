package com.lanbenex.ssfw_business.wysq.cssq.bean;

/**
 * The body of /cssq/getDsrInfo: the parties of the case who may withdraw.
 */
public class CsrListRequest {
    private String ahdm;
    private String identNo;
    private String fqly;

    public String getAhdm() {
        return ahdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public String getIdentNo() {
        return identNo;
    }

    public void setIdentNo(String identNo) {
        this.identNo = identNo;
    }

    public String getFqly() {
        return fqly;
    }

    public void setFqly(String fqly) {
        this.fqly = fqly;
    }
}
