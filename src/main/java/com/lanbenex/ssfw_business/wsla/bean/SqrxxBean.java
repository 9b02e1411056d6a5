/*
 * Carries the applicant form values as 19 String fields, each with one getter and one setter. It
 * implements Serializable, so the object can be written with Java serialization. No field is
 * validated or given a default, so each one stays null until its setter is called, and empty text
 * is kept as is.
 */
package com.lanbenex.ssfw_business.wsla.bean;

import java.io.Serializable;

public class SqrxxBean implements Serializable {
    private String ay;
    /**
     * Paired with ay, as lafymc is with lafy and zxyjmc with zxyj; each member of a pair is set on
     * its own and nothing keeps the pair consistent.
     */
    private String aymc;
    private String bdje;
    private String lafy;
    private String lafymc;
    private String lasf;
    private String qsje;
    private String sdfs;
    private String sftj;
    private String sjhm;
    private String ssqq;
    private String ssyly;
    private String xm;
    private String zjhm;
    private String zjlx;
    private String zxyj;
    private String zxyjmc;
    private String zxyjdw;
    /**
     * Shares its name with a field in OCRResponse's WslaAjBean, but nothing links the two classes.
     */
    private String zxyjwh;


    public String getAy() {
        return ay;
    }

    public String getAymc() {
        return aymc;
    }

    /**
     * Kept as text, so any arithmetic on it requires parsing by the caller.
     */
    public String getBdje() {
        return bdje;
    }

    public String getLafy() {
        return lafy;
    }

    public String getLafymc() {
        return lafymc;
    }

    public String getLasf() {
        return lasf;
    }

    public String getQsje() {
        return qsje;
    }

    public String getSdfs() {
        return sdfs;
    }

    public String getSftj() {
        return sftj;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getSsqq() {
        return ssqq;
    }

    public String getSsyly() {
        return ssyly;
    }

    public String getXm() {
        return xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZjlx() {
        return zjlx;
    }

    public String getZxyj() {
        return zxyj;
    }

    public String getZxyjdw() {
        return zxyjdw;
    }

    public String getZxyjmc() {
        return zxyjmc;
    }

    public String getZxyjwh() {
        return zxyjwh;
    }

    /**
     * Stores the value as given, including null or empty text.
     */
    public void setAy(String ay) {
        this.ay = ay;
    }

    public void setAymc(String aymc) {
        this.aymc = aymc;
    }

    public void setBdje(String bdje) {
        this.bdje = bdje;
    }

    public void setLafy(String lafy) {
        this.lafy = lafy;
    }

    public void setLafymc(String lafymc) {
        this.lafymc = lafymc;
    }

    public void setLasf(String lasf) {
        this.lasf = lasf;
    }

    public void setQsje(String qsje) {
        this.qsje = qsje;
    }

    public void setSdfs(String sdfs) {
        this.sdfs = sdfs;
    }

    public void setSftj(String sftj) {
        this.sftj = sftj;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setSsqq(String ssqq) {
        this.ssqq = ssqq;
    }

    public void setSsyly(String ssyly) {
        this.ssyly = ssyly;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public void setZxyj(String zxyj) {
        this.zxyj = zxyj;
    }

    public void setZxyjdw(String zxyjdw) {
        this.zxyjdw = zxyjdw;
    }

    public void setZxyjmc(String zxyjmc) {
        this.zxyjmc = zxyjmc;
    }

    /**
     * As with every setter here, the value is stored without checks, and no other member of the
     * class reads it.
     */
    public void setZxyjwh(String zxyjwh) {
        this.zxyjwh = zxyjwh;
    }
}
