/*
 * Carries three strings, ahdm, fqly and sfzhm, as a request bean set through setters and read back
 * unchanged through getters.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.bean;

public class HbrListRequest {

    private String ahdm;
    private String fqly;
    private String sfzhm;

    public String getAhdm() {
        return ahdm;
    }

    public String getFqly() {
        return fqly;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public void setFqly(String fqly) {
        this.fqly = fqly;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }
}
