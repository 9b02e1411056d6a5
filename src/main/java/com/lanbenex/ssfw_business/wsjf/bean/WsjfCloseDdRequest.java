/*
 * Carries the close-order request: client ID, order number, court code and channel, set and read
 * only through plain accessors.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

/**
 【关闭订单】 请求
 */
public class WsjfCloseDdRequest {
    /** 客户端身份标识 */
    private String CID;
    /** 订单号 */
    private String DDH;
    /** 法院代码 */
    private String FYDM;
    /** 渠道 */
    private String QD;

    /**
     * These accessors only read and write the four fields; nothing here checks whether DDH or the
     * others are set.
     */
    public String getCID() {
        return CID;
    }

    public String getDDH() {
        return DDH;
    }

    public String getFYDM() {
        return FYDM;
    }

    public String getQD() {
        return QD;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setDDH(String DDH) {
        this.DDH = DDH;
    }

    public void setFYDM(String FYDM) {
        this.FYDM = FYDM;
    }

    public void setQD(String QD) {
        this.QD = QD;
    }
}
