/*
 * Asks for an SMS verification code for a phone number; smsType should hold one of the four TYPE_
 * constants declared here.
 */
package com.lanbenex.ssfw.root.net.request;

public class GetDxyzmRequest {
    //注册账号
    public static final String TYPE_REGISTER = "01";
    //登录
    public static final String TYPE_LOGIN = "02";
    //修改密码
    public static final String TYPE_SAFER = "03";
    //实名认证
    public static final String TYPE_SS = "04";

    //手机号
    private String mobilephone;
    //短信验证码类型  01注册账号  02登录  03修改密码 04实名认证
    private String smsType;

    public String getMobilephone() {
        return mobilephone;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    /**
     * Accepts any string; nothing limits it to the TYPE_ values.
     */
    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
