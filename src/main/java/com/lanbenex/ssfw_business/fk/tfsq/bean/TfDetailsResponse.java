/*
 * Carries one response as sixteen String fields, each with a plain getter and setter and no other
 * logic. Every field starts null and stays null until its setter runs, so any value a response
 * does not supply reads back as null. Nothing here parses or checks values. A caller that needs a
 * field as a number must parse it and handle null or malformed text itself.
 */
package com.lanbenex.ssfw_business.fk.tfsq.bean;

public class TfDetailsResponse {

    private String sqzt;
    private String clyy;
    private String code;
    private String ahdm;
    private String cpfdje;
    private String lkr;
    private String sfzhm;
    private String dsrxh;
    private String ah;
    private String fydm;
    private String msg;
    private String jzxh;
    private String lxdh;
    private String tfje;
    private String jnje;
    private String dsr;

    /**
     * Getters return the stored value unchanged and supply no default, so a reader must treat null
     * as a possible result from any of them.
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

    public String getCpfdje() {
        return cpfdje;
    }

    public String getDsr() {
        return dsr;
    }

    public String getDsrxh() {
        return dsrxh;
    }

    public String getFydm() {
        return fydm;
    }

    public String getJnje() {
        return jnje;
    }

    public String getJzxh() {
        return jzxh;
    }

    public String getLkr() {
        return lkr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getMsg() {
        return msg;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSqzt() {
        return sqzt;
    }

    public String getTfje() {
        return tfje;
    }

    /**
     * Every setter stores the given reference as it is, with no trimming, null check or format
     * check. Empty strings and nulls pass straight through to the getters.
     */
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

    public void setCpfdje(String cpfdje) {
        this.cpfdje = cpfdje;
    }

    public void setDsr(String dsr) {
        this.dsr = dsr;
    }

    public void setDsrxh(String dsrxh) {
        this.dsrxh = dsrxh;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setJnje(String jnje) {
        this.jnje = jnje;
    }

    public void setJzxh(String jzxh) {
        this.jzxh = jzxh;
    }

    public void setLkr(String lkr) {
        this.lkr = lkr;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSqzt(String sqzt) {
        this.sqzt = sqzt;
    }

    public void setTfje(String tfje) {
        this.tfje = tfje;
    }
}
