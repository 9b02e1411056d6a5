/*
 * Holds a reply with MSG, MSGCODE and SIGN as Strings, where the sample has MSG "HTML" and SIGN
 * carries a percent-encoded value.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

public class WsjfPayResponse extends CommonResponse {


    /**
     * MSG : HTML
     * MSGCODE : 0
     * SIGN : H%0A%3C%21DOCTYPE+html%3E%0D%0A%3Chtml%3E%0D%0A++%20%3Chead%3E%0D%0A++%20++%20++%20%3Cmeta+charset%3D%22utf-8%22%3E%0D%0A++%20++%20++%20%3Ctitle%3E%3C%2Ftitle%3E
     */

    private String MSG;
    private String MSGCODE;
    /**
     * Stored and returned exactly as received, because nothing here decodes it, so the caller does
     * any decoding.
     */
    private String SIGN;

    public String getMSG() {
        return MSG;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }
}
