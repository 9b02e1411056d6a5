/*
 * Holds a flat reply: a code and a message next to the user's profile values, all as Strings with
 * plain accessors and no nested objects. Setters store what they are given and getters return it,
 * so an unset value reads as null.
 */
package com.lanbenex.susong.root.bean;

public class LoginSystemResponse {

    private String code;
    private String msg;
    private String yhxm;
    /**
     * xinbdm and xinb are separate fields, so setting one leaves the other unchanged, and a caller
     * must pick which one to read.
     */
    private String xinbdm;
    private String xinb;
    private String zjzl;
    private String zjhm;
    private String yhdz;
    private String yhm;
    private String email;
    private String yhsjh;
    private String openid;
    /**
     * Held as a String, so a status check needs equals against a text literal, ideally called on
     * the literal so a null value does not throw.
     */
    private String smrzzt;
    private String yzbm;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getYhxm() {
        return yhxm;
    }

    public String getXinbdm() {
        return xinbdm;
    }

    public String getXinb() {
        return xinb;
    }

    public String getZjzl() {
        return zjzl;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getYhdz() {
        return yhdz;
    }

    public String getYhm() {
        return yhm;
    }

    public String getEmail() {
        return email;
    }

    public String getYhsjh() {
        return yhsjh;
    }

    public String getOpenid() {
        return openid;
    }

    public String getSmrzzt() {
        return smrzzt;
    }

    public String getYzbm() {
        return yzbm;
    }

    /**
     * Like every setter here, this stores the argument unchanged, with no check for null or empty
     * text.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public void setXinbdm(String xinbdm) {
        this.xinbdm = xinbdm;
    }

    public void setXinb(String xinb) {
        this.xinb = xinb;
    }

    public void setZjzl(String zjzl) {
        this.zjzl = zjzl;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setYhdz(String yhdz) {
        this.yhdz = yhdz;
    }

    public void setYhm(String yhm) {
        this.yhm = yhm;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setYhsjh(String yhsjh) {
        this.yhsjh = yhsjh;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setSmrzzt(String smrzzt) {
        this.smrzzt = smrzzt;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }
}
