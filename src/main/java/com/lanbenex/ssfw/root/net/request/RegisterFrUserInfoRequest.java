/*
 * Request for registering a legal-person account. It links an accountId and a userId to the
 * representative's name and identity document data, the organisation's name, type and address, its
 * region (province, city, district and area), and its unified social credit code with photo and
 * thumbnail strings. Every field is a String that starts null and is set and read unchanged. The
 * class keeps no rule tying fields together, so a caller must fill paired fields, such as photo
 * and thumbnail or validity start and end, consistently.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：法人注册
 * ==================
 */

public class RegisterFrUserInfoRequest {

    //账号ID
    private String accountId;
    //法人姓名
    private String name;
    //用户ID
    private String userId;
    //机构地址
    private String orgAddress;
    //机构名称
    private String orgName;
    //机构类型
    private String orgType;
    //省
    private String province;
    //市
    private String city;
    //区县
    private String district;
    //地区
    private String area;
    //统一社会信用代码
    private String shxytydm;
    //统一社会信用代码证照片
    private String shxytydmzj;
    //统一社会信用代码证缩略图
    private String shxytydmzjslt;
    //证件号码
    private String zjNum;
    //证件背面缩略图
    private String zjbmslt;
    //证件背面照片
    private String zjbmzp;
    //证件有效期开始
    private String zjyxqBegin;
    //证件有效期结束
    private String zjyxqEnd;
    //证件正面缩略图
    private String zjzmslt;
    //证件正面照片
    private String zjzmzp;

    /**
     * Two separate ids are carried, accountId and userId; nothing here derives one from the other.
     */
    public String getAccountId() {
        return accountId;
    }


    /**
     * area is kept beside province, city and district but is not built from them, so each must be
     * set on its own.
     */
    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getName() {
        return name;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getProvince() {
        return province;
    }

    public String getShxytydm() {
        return shxytydm;
    }

    /**
     * The photo and its thumbnail (shxytydmzjslt) are separate strings; setting one leaves the
     * other null.
     */
    public String getShxytydmzj() {
        return shxytydmzj;
    }

    public String getShxytydmzjslt() {
        return shxytydmzjslt;
    }

    public String getUserId() {
        return userId;
    }

    public String getZjNum() {
        return zjNum;
    }

    public String getZjbmslt() {
        return zjbmslt;
    }

    public String getZjbmzp() {
        return zjbmzp;
    }

    /**
     * The validity bounds are plain strings, so neither a date format nor a start-before-end order
     * is enforced.
     */
    public String getZjyxqBegin() {
        return zjyxqBegin;
    }

    public String getZjyxqEnd() {
        return zjyxqEnd;
    }

    /**
     * The front and back document images each come as a full photo and a thumbnail, four strings
     * in all.
     */
    public String getZjzmslt() {
        return zjzmslt;
    }

    public String getZjzmzp() {
        return zjzmzp;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShxytydm(String shxytydm) {
        this.shxytydm = shxytydm;
    }

    public void setShxytydmzj(String shxytydmzj) {
        this.shxytydmzj = shxytydmzj;
    }

    public void setShxytydmzjslt(String shxytydmzjslt) {
        this.shxytydmzjslt = shxytydmzjslt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZjNum(String zjNum) {
        this.zjNum = zjNum;
    }

    public void setZjbmslt(String zjbmslt) {
        this.zjbmslt = zjbmslt;
    }

    public void setZjbmzp(String zjbmzp) {
        this.zjbmzp = zjbmzp;
    }

    public void setZjyxqBegin(String zjyxqBegin) {
        this.zjyxqBegin = zjyxqBegin;
    }

    public void setZjyxqEnd(String zjyxqEnd) {
        this.zjyxqEnd = zjyxqEnd;
    }

    public void setZjzmslt(String zjzmslt) {
        this.zjzmslt = zjzmslt;
    }

    public void setZjzmzp(String zjzmzp) {
        this.zjzmzp = zjzmzp;
    }
}
