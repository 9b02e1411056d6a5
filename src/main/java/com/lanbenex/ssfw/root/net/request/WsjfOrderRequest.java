/*
 * Order lookup request: the subsystem code CID plus an order number DDH, the same pair
 * WsjfCloseDdRequest sends but without court code or source.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：订单信息
 * ==================
 */

public class WsjfOrderRequest {
    /* 子系统编码 */
    private String CID;
    /* 订单号  */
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
