/*
 * Holds the case lookup fields: case name, case number, court code, party ID number and party
 * name. Unlike the other beans in this package, its fields are lowercase, so a field-name
 * serializer would write keys such as "fydm" rather than "FYDM".
 */
package com.lanbenex.ssfw_business.wsjf.bean;

/**
 * The five fields have no constructor; callers fill them through the setters, and any field left
 * unset stays null.
 */
public class WsjfCaseinfoRequest {
    /** 案件名称 */
    private String casename;
    /** 案号 */
    private String casenumber;
    /** 法院代码 */
    private String fydm;
    /** 当事人身份证号码 */
    private String idn;
    /** 当事人姓名 */
    private String partyname;

    public String getCasename() {
        return casename;
    }

    public String getCasenumber() {
        return casenumber;
    }

    public String getFydm() {
        return fydm;
    }

    public String getIdn() {
        return idn;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setCasename(String casename) {
        this.casename = casename;
    }

    public void setCasenumber(String casenumber) {
        this.casenumber = casenumber;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }
}
