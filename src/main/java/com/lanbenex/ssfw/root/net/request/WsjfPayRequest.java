package com.lanbenex.ssfw.root.net.request;

/**
 * 支付请求: the order to pay and the way of paying (bank id).
 */
public class WsjfPayRequest {
    /* 子系统编码 */
    private String CID;
    /* 订单号 */
    private String DDH;
    /* 支付方式 */
    private String BANKID;

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setDDH(String DDH) {
        this.DDH = DDH;
    }

    public void setBANKID(String BANKID) {
        this.BANKID = BANKID;
    }
}
