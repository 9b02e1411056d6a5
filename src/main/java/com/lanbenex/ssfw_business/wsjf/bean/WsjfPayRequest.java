/*
 * Carries the pay request. WsjfQrActivity.requestPay fills it with the client ID, the current
 * order number and the selected method as BANKID, then posts it to /app/pay.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

public class WsjfPayRequest {
    /** 颁发机构编号 */
    private String BANKID;
    /** 客户端身份标识 */
    private String CID;
    /** 订单号 */
    private String DDH;

    /**
     * Plain accessors; nothing here checks for a null BANKID or DDH before sending.
     */
    public String getBANKID() {
        return BANKID;
    }

    public String getCID() {
        return CID;
    }

    public String getDDH() {
        return DDH;
    }

    public void setBANKID(String BANKID) {
        this.BANKID = BANKID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setDDH(String DDH) {
        this.DDH = DDH;
    }
}
