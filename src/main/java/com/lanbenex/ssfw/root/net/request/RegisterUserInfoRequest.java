/*
 * Request for registering a personal user and completing real-name data. It ties an accountId to a
 * name, role, organisation and duty, and to the identity document number with front and back
 * photos, thumbnails and validity range. It also carries optional practice licence and legal
 * service worker certificate data, each with its own number, images and dates. Four string
 * constants are declared, two of them for dzssFlag, but every setter accepts any string, and all
 * fields begin null and pass through unchanged.
 */
package com.lanbenex.ssfw.root.net.request;

/**
 * ==============================
 * 描    述：用户注册
 * ==================
 */

public class RegisterUserInfoRequest {
    /**
     * The pair of values for dzssFlag, "1" and "0"; dzssFlag itself defaults to null, not to
     * either value.
     */
    public static final String DZSS_FLAG_YSE = "1";
    public static final String DZSS_FLAG_NO = "0";
    /**
     * String codes "01" and "02"; nothing in the class links them to a field or checks them
     * against one.
     */
    public static final String SMRZ_ZT_WX = "01";
    public static final String SMRZ_ZT_RG = "02";
    //账号id
    private String accountId;
    //职务
    private String duty;
    private String dzssFlag;
    //法律服务工作者证
    private String flfwgzzNum;
    /**
     * Image and thumbnail for the flfwgzz certificate, stored as two independent strings.
     */
    private String flfwgzzzp;
    private String flfwgzzzpslt;
    private String name;
    private String orgName;
    private String role;
    //实名认证类型
    private String smrzType;
    /**
     * sqrType is separate from role and smrzType; the class keeps no relation among the three.
     */
    private String sqrType;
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
    //执业证
    private String zyzNum;
    /**
     * The zyz licence validity range as two free strings with no order or format check, the same
     * as zjyxqBegin and zjyxqEnd.
     */
    private String zyzyxqBegin;
    private String zyzyxqEnd;
    /**
     * Full image and thumbnail for the zyz licence; the same photo-plus-thumbnail pattern repeats
     * for the identity document and the flfwgzz certificate.
     */
    private String zyzzp;
    private String zyzzpslt;

    public String getAccountId() {
        return accountId;
    }

    public String getDuty() {
        return duty;
    }

    public String getDzssFlag() {
        return dzssFlag;
    }

    public String getFlfwgzzNum() {
        return flfwgzzNum;
    }

    public String getFlfwgzzzp() {
        return flfwgzzzp;
    }

    public String getFlfwgzzzpslt() {
        return flfwgzzzpslt;
    }

    public String getName() {
        return name;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRole() {
        return role;
    }

    public String getSmrzType() {
        return smrzType;
    }

    public String getSqrType() {
        return sqrType;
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

    public String getZjyxqBegin() {
        return zjyxqBegin;
    }

    public String getZjyxqEnd() {
        return zjyxqEnd;
    }

    public String getZjzmslt() {
        return zjzmslt;
    }

    public String getZjzmzp() {
        return zjzmzp;
    }

    public String getZyzNum() {
        return zyzNum;
    }

    public String getZyzyxqBegin() {
        return zyzyxqBegin;
    }

    public String getZyzyxqEnd() {
        return zyzyxqEnd;
    }

    public String getZyzzp() {
        return zyzzp;
    }

    public String getZyzzpslt() {
        return zyzzpslt;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    /**
     * Accepts any string; it is up to the caller to pass DZSS_FLAG_YSE or DZSS_FLAG_NO.
     */
    public void setDzssFlag(String dzssFlag) {
        this.dzssFlag = dzssFlag;
    }

    public void setFlfwgzzNum(String flfwgzzNum) {
        this.flfwgzzNum = flfwgzzNum;
    }

    public void setFlfwgzzzp(String flfwgzzzp) {
        this.flfwgzzzp = flfwgzzzp;
    }

    public void setFlfwgzzzpslt(String flfwgzzzpslt) {
        this.flfwgzzzpslt = flfwgzzzpslt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSmrzType(String smrzType) {
        this.smrzType = smrzType;
    }

    public void setSqrType(String sqrType) {
        this.sqrType = sqrType;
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

    public void setZyzNum(String zyzNum) {
        this.zyzNum = zyzNum;
    }

    public void setZyzyxqBegin(String zyzyxqBegin) {
        this.zyzyxqBegin = zyzyxqBegin;
    }

    public void setZyzyxqEnd(String zyzyxqEnd) {
        this.zyzyxqEnd = zyzyxqEnd;
    }

    public void setZyzzp(String zyzzp) {
        this.zyzzp = zyzzp;
    }

    public void setZyzzpslt(String zyzzpslt) {
        this.zyzzpslt = zyzzpslt;
    }
}
