/*
 * Holds one record as nineteen mutable String fields, each reached only through a plain getter and
 * setter pair with no validation, conversion or default beyond null. An instance is filled field
 * by field through the setters and read back through the getters, and no field depends on another.
 * Unlike the row beans passed between screens, it does not implement Serializable, so it cannot
 * travel as a Serializable Intent extra the way TfSqListActivity hands its rows to the detail
 * screen.
 */
package com.lanbenex.ssfw_business.fk.sfjz.bean;

public class SfjzDetailsResponse {

    /**
     * Every field is a String, so any arithmetic or ordering beyond plain text needs parsing by
     * the caller, and a field that was never set reads as null.
     */
    private String jjje;
    private String sqsxh;
    private String sfzhm;
    private String clyy;
    private String dsr;
    private String fydm;
    private String ahdm;
    private String hjje;
    private String jzajlx;
    /**
     * code and msg share this flat object with the record fields, and nothing in this class checks
     * either of them before the other fields are read.
     */
    private String code;
    private String jzlx;
    private String hjrq;
    private String jzyy;
    private String ssly;
    private String sqsj;
    private String zmclxh;
    private String ah;
    private String jjdx;
    private String msg;

    /**
     * Accessor names follow the JavaBean get/set pattern on the exact field name, which
     * reflection-based mappers use to match keys, so renaming an accessor changes the property it
     * binds to.
     */
    public String getAh() {
        return ah;
    }

    public String getAhdm() {
        return ahdm;
    }

    public String getClyy() {
        return clyy;
    }

    public String getCode() {
        return code;
    }

    public String getDsr() {
        return dsr;
    }

    public String getFydm() {
        return fydm;
    }

    public String getHjje() {
        return hjje;
    }

    public String getHjrq() {
        return hjrq;
    }

    public String getJjdx() {
        return jjdx;
    }

    public String getJjje() {
        return jjje;
    }

    public String getJzajlx() {
        return jzajlx;
    }

    public String getJzlx() {
        return jzlx;
    }

    public String getJzyy() {
        return jzyy;
    }

    public String getMsg() {
        return msg;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSqsj() {
        return sqsj;
    }

    public String getSqsxh() {
        return sqsxh;
    }

    public String getSsly() {
        return ssly;
    }

    public String getZmclxh() {
        return zmclxh;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public void setClyy(String clyy) {
        this.clyy = clyy;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDsr(String dsr) {
        this.dsr = dsr;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setHjje(String hjje) {
        this.hjje = hjje;
    }

    public void setHjrq(String hjrq) {
        this.hjrq = hjrq;
    }

    public void setJjdx(String jjdx) {
        this.jjdx = jjdx;
    }

    public void setJjje(String jjje) {
        this.jjje = jjje;
    }

    public void setJzajlx(String jzajlx) {
        this.jzajlx = jzajlx;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }

    public void setJzyy(String jzyy) {
        this.jzyy = jzyy;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public void setSqsxh(String sqsxh) {
        this.sqsxh = sqsxh;
    }

    public void setSsly(String ssly) {
        this.ssly = ssly;
    }

    public void setZmclxh(String zmclxh) {
        this.zmclxh = zmclxh;
    }
}
