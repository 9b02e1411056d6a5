/*
 * Plain holder for three request values, identNo, originating and type; each is a String that
 * reads back null until its setter runs, and nothing is checked or converted on the way in or out.
 */
package com.lanbenex.ssfw_business.wysq.sssq.bean;

public class SqBaseSelectDataRequest {
    private String identNo;
    private String originating;
    private String type;

    public String getIdentNo() {
        return identNo;
    }

    public String getOriginating() {
        return originating;
    }

    public String getType() {
        return type;
    }

    public void setIdentNo(String identNo) {
        this.identNo = identNo;
    }

    public void setOriginating(String originating) {
        this.originating = originating;
    }

    public void setType(String type) {
        this.type = type;
    }
}
