/*
 * Plain data holder for one entry of a filing's party lists. Every field is a String that may be
 * null, with a bare getter and setter and no checks. Being Serializable, it can be put into an
 * Intent or Bundle. OcrCallback creates these from the analysis result, copying most fields one to
 * one.
 */
package com.lanbenex.ssfw_business.wsla.bean;

import java.io.Serializable;

/**
 * One party (applicant or respondent) or agent of a filing, as the form fills it: each coded
 * value (lx, zjlx, xb, gj, zzmm, mz, dbrzjzl) with its name (..mc); an agent names the party it
 * acts for (dldsr, that party's xh, and dldsrmc).
 */
public class DsrDlrBean implements Serializable {

    /**
     * Type code. OcrCallback copies it, with lxmc, from the analysed party's lx and lxmc.
     */
    private String lx;
    private String lxmc;
    /**
     * Person's name. OcrCallback fills it from the analysis field mc.
     */
    private String xm;
    private String lxdh;
    /**
     * Id type code and its name. OcrCallback sets neither, so analysed parties have both null.
     */
    private String zjlx;
    private String zjlxmc;
    /**
     * Id number. OcrCallback fills it from the analysis field sfzhm.
     */
    private String zjhm;
    /**
     * Birth date, stored as given. OcrCallback copies csrq without any format check.
     */
    private String csrq;
    /**
     * Sex code and its name. OcrCallback copies both from the analysed xb and xbmc.
     */
    private String xb;
    private String xbmc;
    /**
     * Nationality code and name. OcrCallback never sets gj or gjmc.
     */
    private String gj;
    private String gjmc;
    /**
     * Political affiliation code and name. OcrCallback does not set these either.
     */
    private String zzmm;
    private String zzmmmc;
    /**
     * Nation code and name, both copied by OcrCallback.
     */
    private String mz;
    private String mzmc;
    /**
     * Address and postal code, both copied from the analysis.
     */
    private String dz;
    private String yzbm;
    /**
     * Legal representative. OcrCallback copies it along with dbrzjzl and dbrzjhm.
     */
    private String fddbr;
    private String dbrzjzl;
    /**
     * The representative's document type name. OcrCallback copies the code dbrzjzl but never this
     * name, so it stays null there.
     */
    private String dbrzjzlmc;
    private String dbrzjhm;
    /**
     * Organisation code, copied by OcrCallback from zzjgdm.
     */
    private String zzjgdm;
    /**
     * Unit name. OcrCallback does not set it.
     */
    private String dwmc;
    /**
     * OcrCallback never fills dldsr or dldsrmc, so parties created from an analysis carry no link
     * to another entry.
     */
    private String dldsr;
    private String dldsrmc;

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getLxmc() {
        return lxmc;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getZjlxmc() {
        return zjlxmc;
    }

    public void setZjlxmc(String zjlxmc) {
        this.zjlxmc = zjlxmc;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getXbmc() {
        return xbmc;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public String getGj() {
        return gj;
    }

    public void setGj(String gj) {
        this.gj = gj;
    }

    public String getGjmc() {
        return gjmc;
    }

    public void setGjmc(String gjmc) {
        this.gjmc = gjmc;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    public String getZzmmmc() {
        return zzmmmc;
    }

    public void setZzmmmc(String zzmmmc) {
        this.zzmmmc = zzmmmc;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public String getMzmc() {
        return mzmc;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public String getFddbr() {
        return fddbr;
    }

    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    public String getDbrzjzl() {
        return dbrzjzl;
    }

    public void setDbrzjzl(String dbrzjzl) {
        this.dbrzjzl = dbrzjzl;
    }

    public String getDbrzjzlmc() {
        return dbrzjzlmc;
    }

    public void setDbrzjzlmc(String dbrzjzlmc) {
        this.dbrzjzlmc = dbrzjzlmc;
    }

    public String getDbrzjhm() {
        return dbrzjhm;
    }

    public void setDbrzjhm(String dbrzjhm) {
        this.dbrzjhm = dbrzjhm;
    }

    public String getZzjgdm() {
        return zzjgdm;
    }

    public void setZzjgdm(String zzjgdm) {
        this.zzjgdm = zzjgdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getDldsr() {
        return dldsr;
    }

    public void setDldsr(String dldsr) {
        this.dldsr = dldsr;
    }

    public String getDldsrmc() {
        return dldsrmc;
    }

    public void setDldsrmc(String dldsrmc) {
        this.dldsrmc = dldsrmc;
    }
}
