/*
 * Wraps the fydm code for a query asking whether an evaluation exists.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：获取是否有评价
 * ==================
 */

public class GetHasLsPjRequest {
    private String fydm;

    public GetHasLsPjRequest() {

    }
    /**
     * Same as the no-arg constructor followed by setFydm.
     */
    public GetHasLsPjRequest(String fydm) {
        this.fydm = fydm;
    }

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }
}
