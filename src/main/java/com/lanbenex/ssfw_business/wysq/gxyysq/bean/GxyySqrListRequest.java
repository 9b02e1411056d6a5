/*
 * Mutable holder for three strings, ahdm, fqly and identNo, each with its own getter and setter;
 * nothing is checked or defaulted, so unset fields read back as null.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.bean;

public class GxyySqrListRequest {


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
