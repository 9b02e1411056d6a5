/*
 * Holds the court code sent when fetching the main configuration, through a single plain getter
 * and setter.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：获取主配置信息
 * ==================
 */

public class GetMainConfigRequest {
    //法院代码
    private String fydm;

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }
}
