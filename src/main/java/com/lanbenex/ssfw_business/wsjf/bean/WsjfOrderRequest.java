/*
 * Carries the order-status query. WsjfQrActivity.queryPayResult fills it with the client ID and
 * current order number, then posts it to /app/order.
 */
package com.lanbenex.ssfw_business.wsjf.bean;

public class WsjfOrderRequest {
    /** 客户端身份标识 */
    private String CID;
    /** 订单号 */
    private String DDH;

    public String getCID() {
        return CID;
    }

    public String getDDH() {
        return DDH;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setDDH(String DDH) {
        this.DDH = DDH;
    }
}
