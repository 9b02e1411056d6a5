/*
 * Plain holder for the four string values returned by an Alipay signing request; no value is
 * checked, converted or defaulted, so each stays null until its setter runs.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

/**
 * 支付宝签名请求的响应体
 */
public class WsjfZfbSignResponse {

    /**
     * Field names keep the exact upper-case spelling of the response keys, and each getter and
     * setter pair is named to match.
     */
    private String APP;
    private String PrePayID;
    private String QRURL;
    private String ThirdOrderNo;

    public String getAPP() {
        return APP;
    }

    public String getPrePayID() {
        return PrePayID;
    }

    public String getQRURL() {
        return QRURL;
    }

    public String getThirdOrderNo() {
        return ThirdOrderNo;
    }

    public void setAPP(String APP) {
        this.APP = APP;
    }

    public void setPrePayID(String PrePayID) {
        this.PrePayID = PrePayID;
    }

    public void setQRURL(String QRURL) {
        this.QRURL = QRURL;
    }

    public void setThirdOrderNo(String ThirdOrderNo) {
        this.ThirdOrderNo = ThirdOrderNo;
    }
}
