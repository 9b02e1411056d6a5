/*
 * Holds a server reply with a message, a status code, DDH, YXQX and AMOUNT, all kept as Strings
 * with no parsing or checks.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

public class WsjfDdhResponse extends CommonResponse {


    /**
     * MSG : ok
     * MSGCODE : 0
     * DDH : 222
     * YXQX : 7
     */

    private String MSG;
    private String MSGCODE;
    private String DDH;
    private String YXQX;
    /**
     * AMOUNT is missing from the sample above and is a String here, while the list response keeps
     * its amounts as double, so convert it before any arithmetic.
     */
    private String AMOUNT;

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getDDH() {
        return DDH;
    }

    public String getMSG() {
        return MSG;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public String getYXQX() {
        return YXQX;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setDDH(String DDH) {
        this.DDH = DDH;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }

    public void setYXQX(String YXQX) {
        this.YXQX = YXQX;
    }
}
