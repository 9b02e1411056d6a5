/*
 * Registration request carrying an account type, phone number, password, password strength value
 * and verification code, all as strings.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：注册
 * ==================
 */

public class RegisterAccountRequest {
    //账号类型
    private String accountType;
    //手机号码
    private String mobilephone;
    //密码
    private String password;
    //密码强度
    private String pwdSecurityLevel;
    //验证码
    private String verificationCode;

    public String getAccountType() {
        return accountType;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    /**
     * The password is kept as given in a plain String field; no hashing or encoding happens in
     * this class.
     */
    public String getPassword() {
        return password;
    }

    /**
     * A free string here. SzMmRequest fills a field of the same name with "0" by default, while
     * this class leaves it null until it is set.
     */
    public String getPwdSecurityLevel() {
        return pwdSecurityLevel;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPwdSecurityLevel(String pwdSecurityLevel) {
        this.pwdSecurityLevel = pwdSecurityLevel;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
