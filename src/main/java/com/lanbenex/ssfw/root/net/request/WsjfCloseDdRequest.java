/*
 * Close-order request carrying the subsystem code, order number, court code and request source as
 * upper-case string fields. CID and QD recur in the other Wsjf request classes, which use the same
 * upper-case naming.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：关闭订单
 * ==================
 */

public class WsjfCloseDdRequest {
    /* 子系统编码 */
    private String CID;
    /* 订单号  */
    private String DDH;
    /* 法院代码 */
    private String FYDM;
    /* 请求来源 */
    private String QD;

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
