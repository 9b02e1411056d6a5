package com.lanbenex.ssfw.root.net.request;

/**
 * Request body of the ApiService call that takes it; its fields come with the screens that fill it
 * (the user centre).
 */
public class LoginRequest {

    private String mobilePhone;
    private String verificationCode;
    private String username;
    private String password;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
