/*
 * Holds three String values, ahdm, fqly and identNo, each with a plain getter and setter that
 * store or return it unchanged; unset values stay null.
 */
package com.lanbenex.ssfw_business.wysq.fssq.bean;

public class FsSqrListRequest {

    private String ahdm;
    private String fqly;
    private String identNo;

    public String getAhdm() {
        return ahdm;
    }

    public String getFqly() {
        return fqly;
    }

    public String getIdentNo() {
        return identNo;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public void setFqly(String fqly) {
        this.fqly = fqly;
    }

    public void setIdentNo(String identNo) {
        this.identNo = identNo;
    }
}
