/*
 * Holds three string values, ahdm, fqly and sfzhm, with a getter and setter each; setters store
 * arguments as given and unset fields read back as null.
 */
package com.lanbenex.ssfw_business.ccsb.bean;

public class CcsbGetDsrListRequest {

    private String ahdm;
    private String fqly;
    private String sfzhm;

    public String getAhdm() {
        return ahdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public String getFqly() {
        return fqly;
    }

    public void setFqly(String fqly) {
        this.fqly = fqly;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }
}
