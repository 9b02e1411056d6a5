/*
 * Carries the MSG text and the MSGCODE status of a close request as Strings, alongside whatever
 * CommonResponse already holds, so a check like the sample's "0" must use equals.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

public class WsjfCloseDdResponse extends CommonResponse {


    /**
     * MSG : ok
     * MSGCODE : 0
     */

    private String MSG;
    private String MSGCODE;

    public String getMSG() {
        return MSG;
    }

    public String getMSGCODE() {
        return MSGCODE;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public void setMSGCODE(String MSGCODE) {
        this.MSGCODE = MSGCODE;
    }
}
