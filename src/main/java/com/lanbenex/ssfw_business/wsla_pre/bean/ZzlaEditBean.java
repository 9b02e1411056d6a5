/*
 * A mutable holder of fifteen String fields with matching getters and setters and no logic. Unlike
 * SddzcxResponse.DataBean, it does not implement Serializable, so it cannot be put into an Intent
 * as a Serializable extra as it stands. Its sdjd, sdqu, sdsheng and sdshi fields share names with
 * DataBean's, so those four values can be copied across through the matching getter and setter
 * pairs.
 */
package com.lanbenex.ssfw_business.wsla_pre.bean;

/**
 * No constructor is declared, so a new instance has every field null. No setter checks its
 * argument, so null or empty values pass through unchanged to whatever reads the bean.
 */
public class ZzlaEditBean {

    private String ajlbdm;
    private String ajlxdm;
    private String bmdm;
    private String dsrdh;
    private String dsrhj;
    private String dsrsfzh;
    private String dsrxb;
    private String dsrxm;
    private String fydm;
    private String sdjd;
    private String sdqu;
    private String sdsheng;
    private String sdshi;
    private String tjrxm;
    private String yzbm;

    public String getAjlbdm() {
        return ajlbdm;
    }

    public String getAjlxdm() {
        return ajlxdm;
    }

    public String getBmdm() {
        return bmdm;
    }

    public String getDsrdh() {
        return dsrdh;
    }

    public String getDsrhj() {
        return dsrhj;
    }

    public String getDsrsfzh() {
        return dsrsfzh;
    }

    public String getDsrxb() {
        return dsrxb;
    }

    public String getDsrxm() {
        return dsrxm;
    }

    public String getFydm() {
        return fydm;
    }

    public String getSdjd() {
        return sdjd;
    }

    public String getSdqu() {
        return sdqu;
    }

    public String getSdsheng() {
        return sdsheng;
    }

    public String getSdshi() {
        return sdshi;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setAjlbdm(String ajlbdm) {
        this.ajlbdm = ajlbdm;
    }

    public void setAjlxdm(String ajlxdm) {
        this.ajlxdm = ajlxdm;
    }

    public void setBmdm(String bmdm) {
        this.bmdm = bmdm;
    }

    public void setDsrdh(String dsrdh) {
        this.dsrdh = dsrdh;
    }

    public void setDsrhj(String dsrhj) {
        this.dsrhj = dsrhj;
    }

    public void setDsrsfzh(String dsrsfzh) {
        this.dsrsfzh = dsrsfzh;
    }

    public void setDsrxb(String dsrxb) {
        this.dsrxb = dsrxb;
    }

    public void setDsrxm(String dsrxm) {
        this.dsrxm = dsrxm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public void setSdjd(String sdjd) {
        this.sdjd = sdjd;
    }

    public void setSdqu(String sdqu) {
        this.sdqu = sdqu;
    }

    public void setSdsheng(String sdsheng) {
        this.sdsheng = sdsheng;
    }

    public void setSdshi(String sdshi) {
        this.sdshi = sdshi;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }
}
