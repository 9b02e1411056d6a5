/*
 * Request body for the add-address call, grouping eight string fields (sddzId, sdsheng, sdshi,
 * sdqu, xxdz, sjhm, yzbm, sfmr). Each field is stored and returned unchanged by its accessor pair.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：添加送达地址
 * ==================
 */

public class AddSdDzRequest {
    /**
     * Null unless set; nothing in the class acts differently depending on whether an id is
     * present.
     */
    private String sddzId;
    private String sdqu;
    private String sdsheng;
    private String sdshi;
    /**
     * Kept as a String, so the caller decides the flag's encoding; no constant for its values is
     * declared here.
     */
    private String sfmr;
    private String sjhm;
    private String xxdz;
    private String yzbm;

    public String getSddzId() {
        return sddzId;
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

    public String getSfmr() {
        return sfmr;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getXxdz() {
        return xxdz;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setSddzId(String sddzId) {
        this.sddzId = sddzId;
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

    public void setSfmr(String sfmr) {
        this.sfmr = sfmr;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }
}
