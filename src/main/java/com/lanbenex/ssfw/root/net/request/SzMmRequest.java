/*
 * Request for setting a password together with a strength level.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：设置密码
 * ==================
 */

public class SzMmRequest {
    private String password;
    private String pwdSecurityLevel;

    public SzMmRequest() {
    }

    /**
     * Fills pwdSecurityLevel with "0" so a caller that sets only a password still sends a level;
     * the no-arg constructor leaves both fields null.
     */
    public SzMmRequest(String password) {
        this.password = password;
        this.pwdSecurityLevel = "0";
    }

    public String getPassword() {
        return password;
    }

    public String getPwdSecurityLevel() {
        return pwdSecurityLevel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPwdSecurityLevel(String pwdSecurityLevel) {
        this.pwdSecurityLevel = pwdSecurityLevel;
    }
}
