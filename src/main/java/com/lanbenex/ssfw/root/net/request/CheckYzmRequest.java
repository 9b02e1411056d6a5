/*
 * Carries an SMS verification code and its type for a check call; both are plain strings passed
 * through accessors.
 */
package com.lanbenex.ssfw.root.net.request;

public class CheckYzmRequest {
    //验证码类型
    private String smsType;
    //验证码
    private String verificationCode;

    public String getSmsType() {
        return smsType;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
