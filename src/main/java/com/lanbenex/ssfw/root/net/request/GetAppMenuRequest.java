/*
 * Request for the app menu, keyed by a client id and a court code.
 */
package com.lanbenex.ssfw.root.net.request;

public class GetAppMenuRequest {
    /**
     * Not applied automatically: clientId stays null until a caller passes this constant to
     * setClientId.
     */
    public static final String CLIENT_ID = "szzhfy";
    //客户端标识
    private String clientId;
    private String courtCode;

    public String getClientId() {
        return clientId;
    }

    public String getCourtCode() {
        return courtCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }
}
